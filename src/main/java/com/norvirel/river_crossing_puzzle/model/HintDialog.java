/*
 * Shows a hint string in a title-less dialog whose window background is transparent, so only the
 * hint_dialog layout is visible.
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
import android.widget.TextView;

import com.norvirel.river_crossing_puzzle.R;

public class HintDialog extends DialogFragment
{
    TextView hintText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.hint_dialog, null, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The caller must attach an arguments Bundle; if it lacks "text", getString gives null and
        // the view shows no text.
        String text = getArguments().getString("text");
        hintText = view.findViewById(R.id.hint_text);
        hintText.setText(text);
        return view;
    }
}
