/*
 * Keeps a string array and a parallel boolean array of checks. A click opens an AlertDialog whose
 * multi-choice list writes each toggle back through onClick. Every change rebuilds a one-entry
 * adapter, so the spinner shows either the select string or the checked items joined by commas.
 * Call setItems before any click, because it sizes the check array to match the items.
 */
package com.zaltalin.soles;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * A Spinner whose click shows a list of its items to check; it shows the checked items as its
 * text.
 */
public class MultiSelectSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {
	private String[] items = new String[0];
	private boolean[] checked = new boolean[0];

	public MultiSelectSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItems(String[] items) {
		this.items = items;
		// Replacing the items clears every check, so a new list starts with nothing selected and
		// both arrays keep the same length.
		checked = new boolean[items.length];
		showSelection();
	}

	@Override
	public boolean performClick() {
		new AlertDialog.Builder(getContext())
				.setMultiChoiceItems(items, checked, this)
				.setPositiveButton(android.R.string.ok, null)
				.show();
		// Super is not called, so the Spinner's own dropdown never opens; the dialog takes its
		// place.
		return true;
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		checked[which] = isChecked;
		showSelection();
	}

	public List<String> getSelectedStrings() {
		List<String> selected = new ArrayList<String>();
		for (int i = 0; i < items.length; i++) {
			if (checked[i]) {
				selected.add(items[i]);
			}
		}
		return selected;
	}

	private void showSelection() {
		List<String> selected = getSelectedStrings();
		// With items A, B, C and A and C checked, the text is "A, C"; with none checked it is the
		// select string.
		String text = selected.isEmpty() ? getContext().getString(R.string.select) : TextUtils.join(", ", selected);
		setAdapter(new ArrayAdapter<String>(getContext(), R.layout.simple_custom_spinner, new String[] { text }));
	}
}
