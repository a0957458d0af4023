/*
 * Turns each CropOption into a row view, reusing a recycled row when the list passes one and
 * inflating crop_selector only when it does not.
 */
package com.velrenor.lotteryWinner.MyStuff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrenor.lotteryWinner.R;

import java.util.ArrayList;

/**
 * One row of the crop app chooser for each CropOption: the app's icon and its title.
 */
public class CropOptionAdapter extends ArrayAdapter<CropOption>
{
	private final LayoutInflater mInflater;

	public CropOptionAdapter(Context context, ArrayList<CropOption> options)
	{
		super(context, R.layout.crop_selector, options);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup group)
	{
		// Inflating with the parent and attachToRoot false gives the row the parent's layout
		// params without adding it; the list adds it itself.
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.crop_selector, group, false);

		CropOption item = getItem(position);
		((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(item.title);
		return convertView;
	}
}
