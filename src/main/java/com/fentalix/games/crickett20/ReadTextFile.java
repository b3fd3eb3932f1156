package com.fentalix.games.crickett20;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Reads the exit list (line 1: the promo image's URL, line 2: the link that the exit screen
 * opens) into Constant.link, then has Start load the image. A list that can't be read changes
 * nothing.
 */
public class ReadTextFile extends AsyncTask<String, Void, ArrayList<String>> {

	Start mStart;
	boolean isGotoMenuState;
	ImageView mImageView;

	public ReadTextFile(Start start, boolean isGotoMenuState, ImageView imageView) {
		mStart = start;
		this.isGotoMenuState = isGotoMenuState;
		mImageView = imageView;
	}

	@Override
	protected ArrayList<String> doInBackground(String... urls) {
		ArrayList<String> lines = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(urls[0]).openStream()))) {
			for (String line; (line = reader.readLine()) != null;)
				lines.add(line.trim());
			return lines;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(ArrayList<String> lines) {
		if (lines == null || lines.isEmpty())
			return;
		Constant.link.clear();
		Constant.link.addAll(lines);
		mStart.LoadExitImage(lines.get(0), mImageView);
	}
}
