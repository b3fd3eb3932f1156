// Stand-in for a device's OpenGL ES: a GL10 that draws nothing, handed to the renderer where no
// GL surface exists (Robolectric). Calls return 0, false or null; glGenTextures hands out ids.
package stubs;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class NoOpGL10 {
    public static GL10 create() {
        int[] next = { 1 };
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("glGenTextures"))
                        for (int i = 0; i < (Integer) args[0]; i++)
                            ((int[]) args[1])[(Integer) args[2] + i] = next[0]++;
                    Class<?> t = method.getReturnType();
                    if (t == boolean.class)
                        return false;
                    if (t == int.class)
                        return 0;
                    return null;
                });
    }
}
