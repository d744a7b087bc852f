/*
 * List adapter for site rows with an A–Z fast-scroll index, prefix search and an in-row favorite
 * toggle. It keeps two lists: itemListStore, the full list captured in the constructor, and
 * itemList, the rows currently shown. The filter replaces itemList, and getCount, getItem and
 * getView read it instead of the base adapter's storage. Tapping a row stores that site in the
 * Cersaies application object and opens LocationDetails. Tapping the star writes the new state
 * through MyDatabase and changes the row's flag only when the write succeeds.
 */
package com.eltatra.cersaie.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.eltatra.cersaie.LocationDetails;
import com.eltatra.cersaie.R;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.SiteDetails;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapter extends ArrayAdapter<SiteDetails> implements SectionIndexer,
        Filterable {

    private static String sections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private Context context;
    /**
     * Starts true for every new adapter, so the constructor always saves the given list as the
     * search source.
     */
    private boolean isupdate = true;
    private List<SiteDetails> itemList;
    // Unfiltered list the filter searches in
    private List<SiteDetails> itemListStore;
    private MyDatabase mDatabase;

    public SimpleAdapter(List<SiteDetails> list, Context ctx, MyDatabase mDatabase) {
        super(ctx, R.layout.site_row, list);
        this.itemList = list;
        this.context = ctx;
        this.mDatabase = mDatabase;
        // Fetched here because the row click handlers pass the chosen site through the application
        // object.
        cersaies = (Cersaies) context
                .getApplicationContext();

        if (isupdate)
            {
                itemListStore = list;
                isupdate = false;

            }

    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public SiteDetails getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;
        // Rows are recycled, and a reused view keeps its old listeners and image, so every text,
        // listener and icon below is set again for the new position.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.site_row, null);
        }

        TextView text = v.findViewById(R.id.lblSiteName);
        text.setText(itemList.get(position).getShortName());

        TextView txtSiteType = v.findViewById(R.id.lblSiteType);
        // Type codes "1", "2" and "3" map to the three labels; any other code leaves the label
        // empty.
        String strType = "";
        if (itemList.get(position).getCompany_type().equalsIgnoreCase("1"))
            strType = "Ceramic Tiles";
        else if (itemList.get(position).getCompany_type().equalsIgnoreCase("2"))
            strType = "Sanitaryware";
        else if (itemList.get(position).getCompany_type().equalsIgnoreCase("3"))
            strType = "Others";
        txtSiteType.setText(strType);

        TextView txtHall = v.findViewById(R.id.lblHall);
        txtHall.setText(context.getString(R.string.txthall) + " "
                + itemList.get(position).getHall());

        TextView txtStand = v.findViewById(R.id.lblStand);
        txtStand.setText(context.getString(R.string.stand) + " "
                + itemList.get(position).getStand());

        LinearLayout lnrhall = v.findViewById(R.id.lnrhall);
        LinearLayout lnrsite = v.findViewById(R.id.lnrsite);

        // The hall area and the name area open the same details screen. The site is handed to the
        // application object before startActivity is called.
        lnrhall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cersaies.setSiteDetails(getItem(position));
                Intent intent = new Intent(context, LocationDetails.class);
                context.startActivity(intent);

            }
        });

        lnrsite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cersaies.setSiteDetails(getItem(position));
                Intent intent = new Intent(context, LocationDetails.class);
                context.startActivity(intent);

            }
        });

        Fonts.setTypeFaceNormal(txtStand, context);
        Fonts.setTypeFaceNormal(txtSiteType, context);
        Fonts.setTypeFaceNormal(txtHall, context);

        Fonts.setTypeFace(text, context);
        final ImageView imgFavorited = v
                .findViewById(R.id.imgFavorites);

        imgFavorited.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A null flag makes the tap do nothing. A flag of "0" calls makeIsFavourite and
                // any other value calls makeIsUnFavourite, each with the company id as a String.
                // updated starts at -1, so an exception leaves icon and flag unchanged, as a
                // zero-row result does. For example, flag "0" with one updated row switches to the
                // favorite icon and sets the flag to "1".
                if(itemList.get(position).getFavorited()!=null) {
                    if (itemList.get(position).getFavorited().equalsIgnoreCase("0")) {
                        int updated = -1;
                        try {
                            updated = mDatabase.makeIsFavourite(String.valueOf(itemList.get(position).getCompany_id()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (updated > 0) {
                            imgFavorited.setImageDrawable(context.getResources().getDrawable(R.drawable.favorite));
                            itemList.get(position).setFavorited("1");
                        }
                    } else {
                        int updated = -1;
                        try {
                            updated = mDatabase.makeIsUnFavourite(String.valueOf(itemList.get(position).getCompany_id()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (updated > 0) {
                            imgFavorited.setImageDrawable(context.getResources().getDrawable(R.drawable.unfavorite));
                            itemList.get(position).setFavorited("0");
                        }
                    }
                }
            }
        });

        // The icon is set from the stored flag on every bind, so a recycled view never keeps the
        // previous row's icon. "0" draws unfavorite and any other value draws favorite.
        if (itemList.get(position).getFavorited()
                .equalsIgnoreCase("0"))
            imgFavorited.setImageDrawable(context.getResources().getDrawable(
                    R.drawable.unfavorite));
        else
            imgFavorited.setImageDrawable(context.getResources().getDrawable(
                    R.drawable.favorite));


        return v;
    }

    @Override
    public int getPositionForSection(int section) {
        Log.d("ListView", "Get position for section");
        try
        {
            // Linear scan for the first row whose first character equals the section letter,
            // compared case-sensitively; section 2, for example, is 'C'. No match, or any
            // exception, returns 0, the top of the list.
            for (int i = 0; i < this.getCount(); i++)
            {
                if (this.getItem(i).getShortName().charAt(0) == sections.charAt(section))
                    return i;
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        Log.d("ListView", "Get section");
        // The section of the row's initial; 0 when it is not a letter A to Z.
        return Math.max(0, sections.indexOf(this.getItem(position).getShortName().charAt(0)));
    }

    @Override
    public Object[] getSections() {
        Log.d("ListView", "Get sections");
        // A new array of 26 one-letter strings is built on each call, in the same order as
        // sections.
        String[] sectionsArr = new String[sections.length()];
        for (int i = 0; i < sections.length(); i++) {
            sectionsArr[i] = "" + sections.charAt(i);
        }
        return sectionsArr;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call. As with any Filter, performFiltering runs off the
        // UI thread and publishResults runs on it, so the shown list is swapped only on the UI
        // thread.
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {


                // With a blank query the result is itemListStore itself, the same list object
                // passed to the constructor.
                itemList = (List<SiteDetails>) results.values;
                notifyDataSetChanged();

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults result = new FilterResults();
                List<SiteDetails> siteDetailsTemp=new ArrayList<SiteDetails>();
                // Only a blank or whitespace query restores the full list. The match uses the
                // untrimmed text, so " ce" needs a leading space in the name. Case is ignored:
                // "ce" keeps both "Cersaie" and "CERAMICA".
                if (constraint != null && constraint.toString().trim().length() > 0) {
                    // Keep the sites whose short name starts with the typed text

                    for (int index = 0; index < itemListStore.size(); index++) {
                        SiteDetails node = itemListStore.get(index);
                        if (itemListStore.get(index)
                                .getShortName().toLowerCase().startsWith(constraint.toString().toLowerCase()))
                            siteDetailsTemp.add(node);
                    }

                    result.values = siteDetailsTemp;
                    result.count = siteDetailsTemp.size();
                } else {
                    synchronized (itemListStore) {
                        result.values = itemListStore;
                        result.count = itemListStore.size();
                    }
                }
                return result;

            }
        };
        return filter;
    }

    private Cersaies cersaies;

}
