package com.eltatra.cersaie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;
import com.eltatra.cersaie.locally.MyDatabase;
import com.eltatra.cersaie.model.SiteDetails;
import com.eltatra.cersaie.widgets.SimpleAdapter;
import java.util.List;

public class MainActivity extends FragmentActivity implements OnGetUpdateListener {

    /**
     * Main floor plan container
     */
    private FrameLayout fl;

    /**
     * CERSAIE HALLS Cluster images
     */
    private ImageView imgCluster;
    
    /**
     * CERSAIE HALL image
     */
    private ImageView img;

    /**
     * Bitmap of the currently shown hall
     */
    private Bitmap he;

    private ImageView imgInfoImage;
    private ImageView imgListImage;
    private ImageView imgfavoriteImage;
    private ImageView imgmapImage;
    private List<SiteDetails> listSiteDetails;
    private LinearLayout lnrFavorites;
    private LinearLayout lnrSiteList;
    private SimpleAdapter sa;
    /**
     * Number of the hall whose plan is currently shown, as set by the hall click methods.
     */
    private int selectedHall;
    private List<SiteDetails> halls = null;
	
	private ZoomControls zoom;

    private MyDatabase mDatabase;
    private WebView help;
    private RelativeLayout sites;

	/**
	 * Marker offsets per group index, read in pairs with clustersY. Both arrays must stay the same
	 * length, and that length must exceed the largest group index used.
	 */
	private int clustersX [] = { 80, 100, 90, 70, 80, 45, 
								 61, 30, 40, 50, 40, 55, 
								 50, 60, 54, 50, 45, 60 };
	
	private int clustersY [] = { 90, 90, 90, 25, 55, 90, 
			 75, 30, 40, 40, 40, 55, 
			 30, 60, 44, 50, 45, 60 };
	
	 @Override
	 protected void onRestart() {
	    
		 // Coming back from the list switches to the map tab: the map icon is highlighted, the
		 // other panels are hidden and the hall view is zoomed.
		 if(isfromlist){
		 imgListImage.setImageDrawable(getResources().getDrawable(R.drawable.list_normal));
		 imgmapImage.setImageDrawable(getResources().getDrawable(R.drawable.map_hover));
	     imgfavoriteImage.setImageDrawable(getResources().getDrawable(R.drawable.favorite_normal));
	     imgInfoImage.setImageDrawable(getResources().getDrawable(R.drawable.info_normal));
		 lnrSiteList.setVisibility(View.GONE);
		 sites.setVisibility(View.VISIBLE);
		 lnrFavorites.setVisibility(View.GONE);
		 help.setVisibility(View.GONE);
		 zoomhall();
		 
		 // Cleared here so a later restart that did not come from the list keeps the current tab.
		 isfromlist = false;
		selectedHalls = 14;
		 }
		          

		// Init master list
		listSiteDetails = mDatabase.getSiteDetails();
		// Init index tree
		initIndex(listSiteDetails);
		// Init favorites tree
		initFavorites();
		// sa may still be null here; the check avoids a NullPointerException when no adapter has
		// been built.
		if (sa != null)
			sa.notifyDataSetChanged();
	   
		// Android requires this call from onRestart and throws at runtime if it is missing.
		super.onRestart();
	    
	 }
	
	/**
	 * Static, so it outlives this activity instance and can be set from other classes before the
	 * activity restarts.
	 */
	public static boolean isfromlist=false;
	public static int selectedHalls=14;

	/**
	 * Places one numbered marker per group of up to three halls, then recentres the hall image.
	 * halls must be non-null before this runs, since its size is read first. An empty list takes
	 * the else branch and shows a single marker reading "0".
	 */
	private void createClusterq()
   	{
   		// Get all halls
   		int clusterCount = halls.size();
   		LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   		if (clusterCount > 3)
   		{
   			// clust counts full groups of three, and clusters holds the leftover. For 10 halls
   			// that is 3 full groups and 1 leftover.
   			int clust = clusterCount / 3;
   			int clusters = clusterCount % 3;
   			int remain = 0;
   			// Indexes start at 1 because index 0 of the coordinate arrays is kept for the
   			// three-or-fewer case.
   			for (int i = 1; i <= clust; i++)
   			{
   				FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
   	            View hall = inflator.inflate(R.layout.setpoints, null);
   	        	// The offset is multiplied by i, so each later marker sits further out. For i = 2
   	        	// the left value is fl.getLeft() + 90 * 2 before pxToDp.
   	        	l.leftMargin = pxToDp(fl.getLeft() + clustersX[i]*i);
   	        	l.topMargin = pxToDp(fl.getTop() + clustersY[i]*i);
   				((TextView) hall).setText("3");
   				// The tag is the 1-based group number that clusterClick receives with the view.
   				hall.setTag(i);
   				hall.setOnClickListener(clusterClick);
   				fl.addView(hall, l);
   				remain ++;
   			}
   			
   			// A leftover of zero adds no marker, so 9 halls give exactly three markers labelled
   			// "3".
   			if (clusters > 0)
   			{
   				FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
   	            View hall = inflator.inflate(R.layout.setpoints, null);
   	        	// After the loop remain equals clust, so the leftover marker uses the next array
   	        	// slot. With 10 halls it lands at index 4 and is tagged 4. The arrays hold 18
   	        	// entries, so clust + 1 must stay below 18, which allows about 50 halls.
   	        	l.leftMargin = pxToDp(fl.getLeft() + clustersX[remain+1]);
   	        	l.topMargin = pxToDp(fl.getTop() + clustersY[remain+1]);
   				((TextView) hall).setText(clusters + "");
   				hall.setTag(remain+1);
   				hall.setOnClickListener(clusterClick);
   				fl.addView(hall, l);
   			}
   			
   		}
   		else
   		{
   			FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            View hall = inflator.inflate(R.layout.setpoints, null);
        	// Unlike the grouped branch, the whole sum including the container origin is doubled
        	// here before pxToDp.
        	l.leftMargin = pxToDp((fl.getLeft() + clustersX[0])*2);
        	l.topMargin = pxToDp((fl.getTop() + clustersY[0])*2);
			((TextView) hall).setText(clusterCount + "");
			hall.setTag(1);
			hall.setOnClickListener(clusterClick);
			fl.addView(hall, l);
   		}
         
         // Replaces any fixed width and height a hall view set on img, returning it to
         // wrap-content and centred horizontally.
         FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         l.gravity = Gravity.CENTER_HORIZONTAL;
         img.setLayoutParams(l);
         img.requestFocus();
    }

    /**
     * Shows the hall 32 plan. hall32() and remove() run first, then the cluster image is swapped
     * for the hall bitmap and both views are resized to it.
     */
    private void hall32Click() {
		   
		hall32();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_32);
	   img.setImageBitmap(he);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   // The frame gets 150 px more width and 200 px more height than the bitmap, so an 800 x 600
	   // bitmap gives a 950 x 800 frame.
	   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		// Giving img the bitmap's own size with FIT_XY draws the plan at its decoded pixel size,
		// without stretching.
		img.getLayoutParams().height = he.getHeight();
		img.getLayoutParams().width = he.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		selectedHall = 32;
		// getXY receives the same number as selectedHall, as a string.
		getXY("32");
		// The plan is at full size here, so only zooming out is offered.
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}

    /**
     * Same steps as hall32Click, for hall 31.
     */
    private void hall31Click() {
		   
		hall31();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_31);
	   img.setImageBitmap(he);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = he.getHeight();
		img.getLayoutParams().width = he.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		selectedHall = 31;
		getXY("31");
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}

    /**
     * Same steps as hall32Click, for hall 29.
     */
    private void hall29Click() {
		   
		hall29();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_29);
	   img.setImageBitmap(he);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = he.getHeight();
		img.getLayoutParams().width = he.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		selectedHall = 29;
		getXY("29");
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}
    
    /**
     * Same steps as hall32Click, but selectedHall is set before the resize and getXY runs between
     * the layout requests.
     */
    private void hall45Click() {
    	
    	hall45();
		remove();
    	
        imgCluster.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_45);
        img.setImageBitmap(he);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        selectedHall = 45;
 
         FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
         this.fl.setLayoutParams(lp);
         img.setScaleType(ImageView.ScaleType.FIT_XY);
 		img.getLayoutParams().height = he.getHeight();
 		img.getLayoutParams().width = he.getWidth();
 		
 		img.requestLayout();
 		getXY("45");
 		fl.requestLayout();
 		img.requestLayout();
 		
 		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);
    }
    
private void hall44Click() {
		   
		hall44();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_44);
	   img.setImageBitmap(he);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	  
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		selectedHall = 44;
		getXY("44");
		fl.requestLayout();
		img.requestLayout();

		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);
	  
	}

    private void hall36Click() {
		   
		hall36();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_36);
	   img.setImageBitmap(he);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	  
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		selectedHall = 36;
		getXY("36");
		fl.requestLayout();
		img.requestLayout();
		
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}
    /**
     * Same steps as hall32Click, but selectedHall and getXY are set before the frame is resized.
     */
    private void hall33Click() {
		   
		hall33();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_33);
	   img.setImageBitmap(he);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   selectedHall = 33;
		getXY("33");
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = he.getHeight();
		img.getLayoutParams().width = he.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();

		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}
    
    private void hall30Click() {
		   
		hall30();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_30);
	   img.setImageBitmap(he);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   selectedHall = 30;
		getXY("30");
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
		
		this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = he.getHeight();
		img.getLayoutParams().width = he.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();

		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}
    
    private void hall26Click() {
    	
    	hall26();
		remove();
    	imgCluster.setVisibility(View.GONE);
		img.setVisibility(View.VISIBLE);
		he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_26);
		img.setImageBitmap(he);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
    	selectedHall = 26;
		 FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
    	this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = he.getHeight();
		img.getLayoutParams().width = he.getWidth();
		
		img.requestLayout();
		getXY("26");
		fl.requestLayout();
		img.requestLayout();
		
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);
	}

	private void hall25Click() {

		hall25();
		remove();
    	imgCluster.setVisibility(View.GONE);
		img.setVisibility(View.VISIBLE);
		he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_25);
		img.setImageBitmap(he);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		selectedHall = 25;
		 FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
    	this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = he.getHeight();
		img.getLayoutParams().width = he.getWidth();
		img.requestLayout();
		getXY("25");
		fl.requestLayout();
		img.requestLayout();
		
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

	}

	/**
	 * Same steps as hall32Click, but the bitmap is set before the views are made visible, and
	 * selectedHall and getXY run last.
	 */
	private void hall22Click() {

		hall22();
		remove();
		he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_22);
		img.setImageBitmap(he);
		imgCluster.setVisibility(View.GONE);
		img.setVisibility(View.VISIBLE);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
    	this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = he.getHeight();
		img.getLayoutParams().width = he.getWidth();
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);
		selectedHall = 22;
		getXY("22");
    
	}
	
	private void hall21Click() {
		   
		hall21();
		remove();
		imgCluster.setVisibility(View.GONE);
	   img.setVisibility(View.VISIBLE);
	   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_21);
	   img.setImageBitmap(he);
	   img.setScaleType(ImageView.ScaleType.FIT_XY);
	   selectedHall = 21;
		 FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
    	this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = he.getHeight();
		img.getLayoutParams().width = he.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		getXY("21");
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);

}

private void hall20Click() {
   
	hall20();
	remove();
	imgCluster.setVisibility(View.GONE);
   img.setVisibility(View.VISIBLE);
   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_20);
   img.setImageBitmap(he);
   img.setScaleType(ImageView.ScaleType.FIT_XY);
   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
	
	this.fl.setLayoutParams(lp);
	img.setScaleType(ImageView.ScaleType.FIT_XY);
	img.getLayoutParams().height = he.getHeight();
	img.getLayoutParams().width = he.getWidth();
	
	img.requestLayout();
	fl.requestLayout();
	img.requestLayout();
	selectedHall = 20;
	getXY("20");
	zoom.setIsZoomOutEnabled(true);
	zoom.setIsZoomInEnabled(false);

}

private void hall19Click() {
   
	hall19();
	remove();
	imgCluster.setVisibility(View.GONE);
   img.setVisibility(View.VISIBLE);
   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_19);
   img.setImageBitmap(he);
   img.setScaleType(ImageView.ScaleType.FIT_XY);
   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
	
	this.fl.setLayoutParams(lp);
	img.setScaleType(ImageView.ScaleType.FIT_XY);
	img.getLayoutParams().height = he.getHeight();
	img.getLayoutParams().width = he.getWidth();
	
	img.requestLayout();
	fl.requestLayout();
	img.requestLayout();
	selectedHall = 19;
	getXY("19");
zoom.setIsZoomOutEnabled(true);
zoom.setIsZoomInEnabled(false);

}
	            
private void hall18Click() {
	   
	hall18();
	remove();
	imgCluster.setVisibility(View.GONE);
   img.setVisibility(View.VISIBLE);
   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_18);
   img.setImageBitmap(he);
   img.setScaleType(ImageView.ScaleType.FIT_XY);
   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
	
	this.fl.setLayoutParams(lp);
	img.setScaleType(ImageView.ScaleType.FIT_XY);
	img.getLayoutParams().height = he.getHeight();
	img.getLayoutParams().width = he.getWidth();
	
	img.requestLayout();
	fl.requestLayout();
	img.requestLayout();
	selectedHall = 18;
	getXY("18");

}
	            
private void hall16Click(){

		hall16();
		remove();
    	imgCluster.setVisibility(View.GONE);
		img.setVisibility(View.VISIBLE);
		he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_16);
		img.setImageBitmap(he);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		 FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
    	this.fl.setLayoutParams(lp);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		img.getLayoutParams().height = he.getHeight();
		img.getLayoutParams().width = he.getWidth();
		
		img.requestLayout();
		fl.requestLayout();
		img.requestLayout();
		selectedHall = 16;
		getXY("16");
		zoom.setIsZoomOutEnabled(true);
		zoom.setIsZoomInEnabled(false);


}

private void hall15Click() {
   
	hall15();
	remove();
	imgCluster.setVisibility(View.GONE);
   img.setVisibility(View.VISIBLE);
   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_15);
   img.setImageBitmap(he);
   img.setScaleType(ImageView.ScaleType.FIT_XY);
   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
	
	this.fl.setLayoutParams(lp);
	img.setScaleType(ImageView.ScaleType.FIT_XY);
	img.getLayoutParams().height = he.getHeight();
	img.getLayoutParams().width = he.getWidth();
	
	img.requestLayout();
	fl.requestLayout();
	img.requestLayout();
		selectedHall = 15;
		getXY("15");
		 zoom.setIsZoomOutEnabled(true);
		 zoom.setIsZoomInEnabled(false);
}

private void hall14Click() {
   
	hall14();
	remove();
	imgCluster.setVisibility(View.GONE);
   img.setVisibility(View.VISIBLE);
   he = BitmapFactory.decodeResource(getResources(), R.drawable.hall_new_14);
   img.setImageBitmap(he);
   img.setScaleType(ImageView.ScaleType.FIT_XY);
   FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth()+150, he.getHeight()+200);
	
	this.fl.setLayoutParams(lp);
	img.setScaleType(ImageView.ScaleType.FIT_XY);
	img.getLayoutParams().height = he.getHeight();
	img.getLayoutParams().width = he.getWidth();
	
	 img.requestLayout();
fl.requestLayout();
selectedHall = 14;
getXY("14");
zoom.setIsZoomOutEnabled(true);
zoom.setIsZoomInEnabled(false);
}
	
	
}
