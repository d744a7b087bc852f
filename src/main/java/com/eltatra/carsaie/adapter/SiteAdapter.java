/*
 * Shows each SiteDetails as a site_row with its site name, type, hall and stand, using the
 * view-holder pattern. A holder is created and stored as the row's tag when the row is inflated,
 * and is read back from the tag when the row is recycled. Item ids are simply positions.
 */
package com.eltatra.carsaie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltatra.cersaie.R;
import com.eltatra.cersaie.model.SiteDetails;

import java.util.List;

public class SiteAdapter extends BaseAdapter {
	private List<SiteDetails> siteDetails;
	private LayoutInflater layoutInflater = null;
	/**
	 * getView sets this static field on every call, so it holds only the holder used most
	 * recently; the holder made in the constructor is replaced on the first bind.
	 */
	private static SiteDetailsViewHolder siteDetailsViewHolder;

	public SiteAdapter(Context context, List<SiteDetails> siteDetails) {
		this.siteDetails = siteDetails;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		siteDetailsViewHolder = new SiteDetailsViewHolder();
	}

	@Override
	public int getCount() {
		return siteDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return siteDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.site_row, null);
			// each row keeps its own holder so recycled rows update their own views
			siteDetailsViewHolder = new SiteDetailsViewHolder();
			siteDetailsViewHolder.lblName = convertView
					.findViewById(R.id.lblSiteName);
			siteDetailsViewHolder.lblNameType = convertView
					.findViewById(R.id.lblSiteType);
			siteDetailsViewHolder.lblHall = convertView
					.findViewById(R.id.lblHall);
			siteDetailsViewHolder.lblStand = convertView
					.findViewById(R.id.lblStand);

			convertView.setTag(siteDetailsViewHolder);
		} else {
			// A recycled row carries the holder tagged to it when it was inflated, so its views
			// are not looked up again.
			siteDetailsViewHolder = (SiteDetailsViewHolder) convertView
					.getTag();

		}

		siteDetailsViewHolder.setData((SiteDetails) getItem(position));

		return convertView;
	}

	private class SiteDetailsViewHolder {
		private TextView lblName;
		private TextView lblNameType;
		private TextView lblHall;
		private TextView lblStand;

		private void setData(SiteDetails siteDetails) {

			lblName.setText(siteDetails.getSiteName());
			lblNameType.setText(siteDetails.getSiteType());
			// String.valueOf keeps the hall shown as text; a bare number passed to setText would
			// be read as a string resource id.
			lblHall.setText(String.valueOf(siteDetails.getHall()));
			lblStand.setText(siteDetails.getStand());
		}
	}
}
