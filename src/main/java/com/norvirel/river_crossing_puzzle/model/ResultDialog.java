/*
 * Shows the end-of-puzzle dialog inside a PuzzleActivity, with its title taken from the "title"
 * argument. The boolean "type" argument picks the buttons: true keeps next and home, false keeps
 * refresh and home. Next and refresh ask the host activity to showPuzzle. Home finishes the
 * activity, and so does next when the position is past 50.
 */
package com.norvirel.river_crossing_puzzle.model;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvirel.river_crossing_puzzle.PrefsHelper;
import com.norvirel.river_crossing_puzzle.PuzzleActivity;
import com.norvirel.river_crossing_puzzle.R;

public class ResultDialog extends DialogFragment
{
    TextView titleView;
    /**
     * Replaced from the arguments in onCreateView; getInt yields 0 when the key is absent, so -1
     * is only seen before then.
     */
    int position = -1;
    ImageView nextButton, homeButton, refreshButton;
    PrefsHelper preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog, null, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        String title = getArguments().getString("title");
        boolean type = getArguments().getBoolean("type");
        position = getArguments().getInt("position");
        preferences = new PrefsHelper(getActivity());
        titleView = view.findViewById(R.id.dialog_title);
        nextButton = view.findViewById(R.id.btn_next);
        homeButton = view.findViewById(R.id.btn_home);
        refreshButton = view.findViewById(R.id.btn_refresh);
        if (type)
        {
            refreshButton.setVisibility(View.GONE);
        }
        else
        {
            nextButton.setVisibility(View.GONE);
        }
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                preferences.openPrefs();
                System.out.println("Dialog shared pref " + preferences.readIntOrMinusOne("position"));
                // The logged preference value does not affect this branch, which uses the
                // argument: position 50 shows the next puzzle, 51 finishes the activity.
                if (position <= 50)
                ((PuzzleActivity) getActivity()).showPuzzle();
                else
                {
                    getActivity().finish();
                }
                dismiss();
            }
        });
        // Home does not call dismiss; finishing the activity takes the dialog down with it.
        homeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                getActivity().finish();
            }
        });
        // The cast requires the host to be a PuzzleActivity; any other activity throws
        // ClassCastException on tap.
        refreshButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((PuzzleActivity) getActivity()).showPuzzle();
                dismiss();
            }
        });
        titleView.setText(title);
        return view;
    }
}
