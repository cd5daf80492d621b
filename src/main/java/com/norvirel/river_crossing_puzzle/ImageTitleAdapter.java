package com.norvirel.river_crossing_puzzle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Row i shows titles[i] with the image loaded from images[i]. The row count comes from titles, so
 * images needs at least as many entries.
 */
class ImageTitleAdapter extends ArrayAdapter<String> {

	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> images = new ArrayList<String>();
	Context context;

	public ImageTitleAdapter(Context context, ArrayList<String> titles, ArrayList<String> links, ArrayList<String> images) {
		super(context, R.layout.launcher_single_row, R.id.textView, titles);

		this.context = context;
		this.titles = titles;
		this.images = images;		
	}
	
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is the main view that must be returned in the end
		// inflater is used to inflate(convert xml to view(view can be text view
		// / image view)) a layout
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflate only when no recycled row is offered. A reused row keeps its layout and only
			// gets new data below.
			convertView = inflater.inflate(R.layout.launcher_single_row, parent, false);
		}

		/************ Set data to the row views **************/

		ImageView img = (ImageView) convertView.findViewById(R.id.imageView);
		TextView txt = (TextView) convertView.findViewById(R.id.textView);
		// Picasso loads asynchronously. Targeting a recycled ImageView replaces the load it still
		// had pending for its old position.
		Picasso.with(context).load(images.get(position)).into(img);
		txt.setText(titles.get(position));
		// The animation restarts every time a row is bound, including when it scrolls back into
		// view.
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.btn_animation);
        img.startAnimation(animation);
		return convertView;
	}
}
