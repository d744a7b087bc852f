/*
 * Shows a list of SiteDetails as favorite_site_row rows and lets the user narrow it by name
 * prefix. Each row shows the short name, a label for the company type, the hall, the stand and a
 * favorite or unfavorite icon. The constructor keeps the incoming list twice: once as the list on
 * screen and once as the full list that filtering reads. Filter results replace only the list on
 * screen, so every new filter starts again from the full list. Tapping a row stores its
 * SiteDetails in the Cersaies application object and then starts LocationDetails.
 */
package com.eltatra.carsaie.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltatra.cersaie.LocationDetails;
import com.eltatra.cersaie.R;
import com.eltatra.cersaie.model.SiteDetails;
import com.eltatra.cersaie.widgets.Cersaies;

import java.util.ArrayList;
import java.util.List;

public class FavoriteSiteAdapter extends BaseAdapter implements Filterable {
	private Context context;
	private List<SiteDetails> siteDetails;
	private LayoutInflater layoutInflater = null;
	/**
	 * Static, so all instances share one holder, and each new adapter replaces it; getView fills
	 * the holder again from the current row before it uses it.
	 */
	private static SiteDetailsViewHolder siteDetailsViewHolder;

	private boolean isupdate = true;
	private Cersaies cersaies;

	// unfiltered list the filter works from
	private List<SiteDetails> itemListStoreFavorited;

	public FavoriteSiteAdapter(Context context,
			List<SiteDetails> siteDetails) {
		this.context = context;
		this.siteDetails = siteDetails;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		siteDetailsViewHolder = new SiteDetailsViewHolder();

		// The application object must be a Cersaies, or this cast throws ClassCastException.
		cersaies = (Cersaies) context.getApplicationContext();
		// isupdate is true in every new instance, so this block always runs once per construction;
		// the filter source is the same list object the caller passed in, so the caller's later
		// changes to that list show up in unfiltered results.
		if (isupdate) {
			itemListStoreFavorited = siteDetails;
			isupdate = false;
		}

	}

	@Override
	public int getCount() {
		// After a filter this counts the filtered list, not the full one.
		return siteDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return siteDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position in the current list, so the same site can get a different id once
		// a filter is applied.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String strType = "";

		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.favorite_site_row, null);

		}
		// Views are looked up on every call, even for recycled rows, because the shared holder may
		// still point at another row's views.
		siteDetailsViewHolder.lblName = convertView
				.findViewById(R.id.lblSiteName);
		siteDetailsViewHolder.lblNameType = convertView
				.findViewById(R.id.lblSiteType);
		siteDetailsViewHolder.lblHall = convertView
				.findViewById(R.id.lblHall);
		siteDetailsViewHolder.lblStand = convertView
				.findViewById(R.id.lblStand);
		siteDetailsViewHolder.imgFavorited = convertView
				.findViewById(R.id.imgFavorites);

		convertView.setTag(siteDetailsViewHolder);

		siteDetailsViewHolder.lblName.setText(siteDetails.get(position)
				.getShortName());

		// Codes "1", "2" and "3" map to the three labels; any other value, such as "4", leaves the
		// label empty.
		if (siteDetails.get(position).getCompany_type()
				.equalsIgnoreCase("1")) {

			strType = "Ceramic Tiles";

		} else if (siteDetails.get(position)
				.getCompany_type().equalsIgnoreCase("2")) {
			strType = "Sanitaryware";
		} else if (siteDetails.get(position)
				.getCompany_type().equalsIgnoreCase("3")) {

			strType = "Others";
		}

		siteDetailsViewHolder.lblNameType.setText(strType);
		siteDetailsViewHolder.lblHall.setText(context
				.getString(R.string.txthall)
				+ " "
				+ siteDetails.get(position).getHall());
		siteDetailsViewHolder.lblStand.setText(context
				.getString(R.string.stand)
				+ " "
				+ siteDetails.get(position).getStand());
		
		// Only "0" shows the unfavorite icon; every other value, including an empty string, shows
		// the favorite icon.
		if (siteDetails.get(position)
				.getFavorited().equalsIgnoreCase("0") ) {
			siteDetailsViewHolder.imgFavorited.setImageDrawable(context
					.getResources().getDrawable(R.drawable.unfavorite));
		} else {
			siteDetailsViewHolder.imgFavorited.setImageDrawable(context
					.getResources().getDrawable(R.drawable.favorite));

		}

		// A new listener is attached on each bind; getItem reads the current list when the click
		// happens, so after a filter the position refers to the filtered list.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cersaies.setSiteDetails((SiteDetails) getItem(position));
				Intent intent = new Intent(context, LocationDetails.class);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	

	private class SiteDetailsViewHolder {
		private TextView lblName;
		private TextView lblNameType;
		private TextView lblHall;
		private TextView lblStand;
		private ImageView imgFavorited;

		private void setData(SiteDetails siteDetails) {
			Log.d("test", siteDetails.getShortName());

			lblName.setText(siteDetails.getShortName());
			// Every "1" character is replaced, so "1" becomes "NA" and "11" becomes "NANA".
			lblNameType.setText(siteDetails.getSiteType().replace("1", "NA"));
			lblHall.setText(context.getString(R.string.txthall) + " "
					+ siteDetails.getHall());
			lblStand.setText(context.getString(R.string.stand) + " "
					+ siteDetails.getStand());

			if (siteDetails.getFavorited()
					.equalsIgnoreCase("0")) {
				imgFavorited.setImageDrawable(context
						.getResources().getDrawable(R.drawable.unfavorite));
			} else {
				imgFavorited.setImageDrawable(context
						.getResources().getDrawable(R.drawable.favorite));

			}
		}
	}
	
	@Override
	public Filter getFilter() {

		// Each call builds a new Filter, and that Filter reads the adapter's fields directly.
		Filter filter = new Filter() {

			@Override
			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence constraint,
					FilterResults results) {

				siteDetails = new ArrayList<SiteDetails>();
				// The list on screen becomes either a new matching sublist or, for a blank
				// constraint, the full list itself.
				siteDetails = (List<SiteDetails>) results.values;
				notifyDataSetChanged();

			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {

				FilterResults result = new FilterResults();
				List<SiteDetails> siteDetailsTemp = new ArrayList<SiteDetails>();
				// The blank test trims, but the prefix match below does not: "ab " matches only
				// names that begin with "ab ".
				if (constraint != null && constraint.toString().trim().length() > 0) {
				
				for (int index = 0; index < itemListStoreFavorited.size(); index++) {

					SiteDetails node = itemListStoreFavorited
							.get(index);
					// Case-insensitive prefix match on the short name: "bl" matches "Blue Tiles"
					// but not "Deep Blue".
					if (itemListStoreFavorited.get(index)
							.getShortName().toLowerCase()
							.startsWith(constraint.toString().toLowerCase())) {
						siteDetailsTemp.add(node);
					}
				}
			
				
				result.values = siteDetailsTemp;
				result.count = siteDetailsTemp.size();
				}else{
					// performFiltering runs on a worker thread; the lock covers only reading the
					// full list and its size.
					synchronized(itemListStoreFavorited)
					{
						result.values = itemListStoreFavorited;
						result.count = itemListStoreFavorited.size();
					}
				}
				return result;
			}
		};

		return filter;

	}
}
