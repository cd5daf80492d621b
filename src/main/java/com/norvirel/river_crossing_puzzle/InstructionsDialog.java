/*
 * Shows a full-screen, title-less dialog with one puzzle's title and either its description or its
 * solution. The "puzzle" argument indexes three string arrays, and the "solution" flag chooses
 * which text appears. The close icon dismisses the dialog, and onResume stretches the window to
 * fill the screen.
 */
package com.norvirel.river_crossing_puzzle;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class InstructionsDialog extends DialogFragment {

	TextView messageView;
	TextView titleView;
	ImageView cancelButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Inflated with no parent, so the root's layout size attributes are not applied; onResume
		// sets the window size instead.
		View view = inflater.inflate(R.layout.instuctions_dialog_layout, null, false);
		
		//remove the default background
		getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
		//Remove the Dailog Header
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


		//get values from caller container
		Boolean isSolution = getArguments().getBoolean("solution");
		// puzzleNo indexes all three arrays, so it must be below the length of each; a missing
		// "solution" key reads as false.
		int puzzleNo = getArguments().getInt("puzzle");
		
		//get item references
		messageView = (TextView) view.findViewById(R.id.text);
		titleView = (TextView) view.findViewById(R.id.title);
		cancelButton = (ImageView) view.findViewById(R.id.cancel);
		
		String[] messages = getResources().getStringArray(R.array.puzzles);
		String[] titles= getResources().getStringArray(R.array.puzzles_title);
		String[] solutions= getResources().getStringArray(R.array.solutions);
		
		if(isSolution){			
			messageView.setText(solutions[puzzleNo]);
		}else{
			messageView.setText(messages[puzzleNo]);
		}
		
		titleView.setText(titles[puzzleNo]);

		//handle close button click
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();	//close the dialog		
			}
		});
		
		return view;
	}
	
	//method to set the height
	@Override
	public void onResume(){

		// Both width and height are set to MATCH_PARENT on every resume, before super.onResume
		// runs.
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		this.getDialog().getWindow().setAttributes(params);
		super.onResume();
		
	
	}
	
}
