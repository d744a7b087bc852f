package com.eltatra.cersaie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ZoomControls;
import com.eltatra.cersaie.model.General;
import com.eltatra.cersaie.widgets.Cersaies;
import java.util.List;

/**
 * MainActivity class
 */
public class MainActivity extends FragmentActivity implements OnGetUpdateListener {

	/**
	 * he holds the last bitmap decoded for the general map. Its pixel width and height size the
	 * frame when lblGeneral is clicked.
	 */
	private Bitmap he;
	private List<General> general;
	private ImageView img, imgCluster;
	private Cersaies cersaies;
	private FrameLayout fl;
	private ScrollView scrlHeight;
	private HorizontalScrollView scrlWidth;
	/**
	 * heightX and widthX hold the frame size set by the latest hall selection, and lastHeightX and
	 * lastWidthX hold the size the frame had just before it. All four start at 0 until a selection
	 * sets them.
	 */
	private int heightX = 0, widthX = 0,
			lastHeightX = 0, lastWidthX = 0, selectedHall;
	private ZoomControls zoom;
	private TextView lblGeneral, lblHallGeneral, lbl14, lbl15, lbl16, lbl18,
			lbl19, lbl20, lbl21, lbl22, lbl25, lbl26, lbl45, lbl36, lbl44,
			lbl30, lbl33, lbl32, lbl31, lbl29;

	/**
	 * Highlights the hall 36 label and shows its title.
	 */
	private void hall36() {
		// Every hall label is set back to WhiteSmoke and only lbl36 becomes White, so exactly one
		// label stands out whatever was selected before. A label added to the layout needs a line
		// in each hallNN method, or it keeps whatever colour it last had.
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.White));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 36");
	}

	/**
	 * Highlights the hall 44 label and shows its title.
	 */
	private void hall44() {
		// This follows the same pattern as hall36, with lbl44 as the only White label.
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.White));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 44");
	}

	/**
	 * Highlights the hall 45 label and shows its title.
	 */
	private void hall45() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.White));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 45");
	}

	/**
	 * Highlights the hall 29 label and shows its title.
	 */
	private void hall29() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.White));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 29");
	}

	/**
	 * Highlights the hall 31 label and shows its title.
	 */
	private void hall31() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.White));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 31");
	}

	/**
	 * Highlights the hall 32 label and shows its title.
	 */
	private void hall32() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.White));
		lblHallGeneral.setText("Hall 32");
	}

	/**
	 * onStart
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * onClick
	 * 
	 * @param v
	 */
	public void onClick(View v) {
		// Clicks are routed by view id. Ids not listed fall to default and change nothing.
		switch (v.getId()) {
		case R.id.lbl29:
			zoomOut29();
			break;
		case R.id.lbl30:
			zoomOut30();
			break;
		case R.id.lbl31:
			zoomOut31();
			break;
		case R.id.lbl32:
			zoomOut32();
			break;
		case R.id.lbl33:
			zoomOut33();
			break;
		case R.id.lbl14:
			zoomOut14();
			break;
		case R.id.lbl15:
			zoomOut15();
			break;
		case R.id.lbl16:
			hall16Click();
			// The resize runs only when cersaies.isSmall() returns false. Otherwise only
			// hall16Click() runs and the frame keeps its size.
			if (!cersaies.isSmall()) {
				// The size is read before remove() and before new values are written, so
				// lastHeightX and lastWidthX keep the size from before this selection.
				lastHeightX = fl.getLayoutParams().height;
				lastWidthX = fl.getLayoutParams().width;
				remove();
				// Hall 16 uses a fixed size through pxToDp, not a fraction of the current size, so
				// repeated clicks give the same frame.
				heightX = pxToDp(434);
				widthX = pxToDp(890);

				imgCluster.setImageDrawable(getResources().getDrawable(
						R.drawable.hall_16));
				imgCluster.setVisibility(View.VISIBLE);
				img.setVisibility(View.GONE);
				// The layout params are changed in place, and that reaches the screen only through
				// requestLayout. The frame and both scroll views are asked to lay out again so the
				// scroll range follows the new child size.
				fl.getLayoutParams().height = heightX;
				fl.getLayoutParams().width = widthX;
				img.getLayoutParams().height = heightX;
				img.getLayoutParams().width = widthX;
				img.setAdjustViewBounds(true);
				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();
				// After a hall map is shown, only zooming in is offered.
				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);
			}
			break;
		case R.id.lbl18:
			zoomOut18();
			break;
		case R.id.lbl19:
			zoomOut19();
			break;
		case R.id.lbl20:
			zoomOut20();
			break;
		case R.id.lbl21:
			zoomOut21();
			break;
		case R.id.lbl22:
			zoomOut22();
			break;
		case R.id.lbl25:
			zoomOut25();
			break;
		case R.id.lbl26:
			zoomOut26();
			break;
		case R.id.lbl36:
			zoomOut36();
			break;
		case R.id.lbl44:
			zoomOut44();
			break;
		case R.id.lbl45:
			zoomOut45();
			break;		
		case R.id.lblGeneral:
				general();
				remove();				
				he = BitmapFactory.decodeResource(getResources(), R.drawable.general);
				img.setImageBitmap(he);
				// Fresh LayoutParams replace the frame's previous params object, so later in-place
				// edits in the zoomOut methods act on this one.
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(he.getWidth(), he.getHeight());
				fl.setLayoutParams(lp);
				// FIT_XY stretches the image to exactly the box set below, which matches the
				// bitmap's own pixel size.
				img.setScaleType(ImageView.ScaleType.FIT_XY);
				img.getLayoutParams().height = he.getHeight();
				img.getLayoutParams().width = he.getWidth();
				img.requestLayout();	
				imgCluster.setVisibility(View.GONE);
				img.setVisibility(View.VISIBLE);

				createGeneralData();
				// selectedHall goes back to 0 only after the general data has been built.
				selectedHall = 0;
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the hall 14 map.
	 */
	public void zoomOut14() {
		// This runs on every call, but the resize below happens only when cersaies.isSmall()
		// returns false.
		hall14Click();
		if (!cersaies.isSmall()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_14));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			// Hall 14 and hall 15 use fixed sizes through pxToDp, so the halving used by halls 19
			// to 25 does not apply to them.
			heightX = pxToDp(364);
			widthX = pxToDp(553);
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.setAdjustViewBounds(true);
			img.requestLayout();
			fl.requestLayout();
			img.setVisibility(View.GONE);
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 15 map.
	 */
	public void zoomOut15() {
		hall15Click();
		if (!cersaies.isSmall()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = pxToDp(434);
			widthX = pxToDp(590);
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_15));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			img.setAdjustViewBounds(true);
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 18 map.
	 */
	public void zoomOut18() {
		hall18Click();
		if (!cersaies.isSmall()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_18));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			// Unlike zoomOut19, this first applies the heightX and widthX left by an earlier
			// selection and then halves that size. For example, if the earlier selection left 434
			// by 590, the frame ends at 217 by 295. If nothing has set them yet, both are 0 and
			// stay 0.
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
			// The frame size is read again here, so lastHeightX and lastWidthX end up holding the
			// size applied just above, not the size from before the call.
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 19 map at half the current size.
	 */
	public void zoomOut19() {
		hall19Click();
		if (!cersaies.isSmall()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			// The current frame size is halved with integer division: 868 by 1180 becomes 434 by
			// 590, and an odd 435 becomes 217. Each further selection halves again, so choosing
			// hall 19 and then hall 20 takes a height of 868 down to 217.
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_19));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 20 map at half the current size.
	 */
	public void zoomOut20() {
		hall20Click();
		if (!cersaies.isSmall()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_20));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 21 map at half the current size.
	 */
	public void zoomOut21() {
		hall21Click();
		if (!cersaies.isSmall()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			// The drawable is swapped after the layout requests. requestLayout only schedules a
			// pass, so the new image and the new size are laid out together.
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_21));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 22 map at half the current size.
	 */
	public void zoomOut22() {
		hall22Click();
		if (!cersaies.isSmall()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			// Only the hidden img gets the halved size, while imgCluster, which shows the hall
			// drawable, is sized by the frame around it.
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_22));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

	/**
	 * Shows the hall 25 map at half the current size.
	 */
	public void zoomOut25() {
		hall25Click();
		if (!cersaies.isSmall()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_25));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			img.requestLayout();
			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);
		}
	}

}
