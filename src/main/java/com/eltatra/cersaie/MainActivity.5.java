package com.eltatra.cersaie;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.ZoomControls;
import com.eltatra.cersaie.widgets.Cersaies;

/**
 * Activity showing the exhibition map in nested horizontal and vertical scroll views with zoom
 * controls. fl and img hold the map, and imgCluster shows a single hall's image when zoomed out on
 * that hall.
 */
public class MainActivity extends FragmentActivity implements
		OnGetUpdateListener {

	/**
	 * Static, so the value is shared by every instance of this activity and outlives a single one
	 * while the process lives. It starts at hall 14.
	 */
	public static int selectedHalls = 14;

	private Cersaies cersaies;

	private HorizontalScrollView scrlWidth;
	private ScrollView scrlHeight;
	private ImageView img, imgCluster;

	private ZoomControls zoom;

	/**
	 * The size most recently set by a halving step. It stays 0 until the first zoom-out.
	 */
	private int heightX = 0;
	private int widthX = 0;
	/**
	 * The size read just before the most recent halving, which is twice heightX give or take the
	 * truncated pixel.
	 */
	private int lastHeightX = 0;
	private int lastWidthX = 0;

	private FrameLayout fl;

	/**
	 * Shrinks the map to half size around hall 26, then shows that hall's cluster image in place
	 * of the full map image.
	 */
	public void zoomOut26() {
		hall26Click();
		// The hall's click handler always runs first. The resize only happens while
		// cersaies.isSmall() is false, so a second call after it turns small changes nothing but
		// the click.
		if (!cersaies.isSmall()) {
			// The current size is read before remove() runs, so the halving starts from the values
			// as they stood before that call.
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			// Integer division truncates toward zero, so an odd size loses a pixel (1001 -> 500).
			// The value must be a pixel size: WRAP_CONTENT (-2) would halve to -1, which is
			// MATCH_PARENT, and MATCH_PARENT (-1) would halve to 0.
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			img.getLayoutParams().height = heightX;
			img.getLayoutParams().width = widthX;
			// Changing the layout params fields in place does not trigger a layout by itself,
			// which is why each resized view is asked to lay out again.
			img.requestLayout();
			fl.requestLayout();
			// The cluster image replaces img, which is hidden with GONE. img still receives the
			// halved size above, so it keeps that size while hidden.
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_26));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			// The scroll views are asked to lay out again so their scroll range follows the
			// smaller content. Otherwise they could keep scrolling over the old, larger extent.
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			// After one zoom-out, only zoom-in is offered, which stops the user from halving the
			// map again from the controls.
			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Same steps as zoomOut26, for hall 29 and its cluster image.
	 */
	public void zoomOut29() {
		hall29Click();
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
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_29));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Same steps as zoomOut26, for hall 30. fl is asked to lay out after the image swap, but all
	 * of these calls run in one pass on the UI thread, so the order does not change the result.
	 */
	public void zoomOut30() {
		hall30Click();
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
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_30));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);

			fl.requestLayout();
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Same steps as zoomOut26, for hall 31 and its cluster image.
	 */
	public void zoomOut31() {
		hall31Click();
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
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_31));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Same steps as zoomOut26, for hall 32 and its cluster image.
	 */
	public void zoomOut32() {
		hall32Click();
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

			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_32));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);

			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Same steps as zoomOut26, for hall 33 and its cluster image.
	 */
	public void zoomOut33() {
		hall33Click();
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
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_33));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);

			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Same steps as zoomOut26, for hall 36 and its cluster image.
	 */
	public void zoomOut36() {
		hall36Click();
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
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_36));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);

			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Same steps as zoomOut26, for hall 44. img's params are set after the image swap here, and
	 * that order is harmless because the next layout reads whatever values are present by then.
	 */
	public void zoomOut44() {
		hall44Click();
		if (!cersaies.isSmall()) {
			lastHeightX = fl.getLayoutParams().height;
			lastWidthX = fl.getLayoutParams().width;
			remove();
			heightX = lastHeightX / 2;
			widthX = lastWidthX / 2;
			fl.getLayoutParams().height = heightX;
			fl.getLayoutParams().width = widthX;
			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_44));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);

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
	 * Same steps as zoomOut26, for hall 45 and its cluster image.
	 */
	public void zoomOut45() {
		hall45Click();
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

			imgCluster.setImageDrawable(getResources().getDrawable(
					R.drawable.hall_new_45));
			imgCluster.setVisibility(View.VISIBLE);
			img.setVisibility(View.GONE);
			scrlHeight.requestLayout();
			scrlWidth.requestLayout();

			zoom.setIsZoomOutEnabled(false);
			zoom.setIsZoomInEnabled(true);

		}

	}

	/**
	 * Zooms out on the hall held in selectedHalls. Unlike the zoomOutNN methods, these cases only
	 * halve the sizes and never swap img for imgCluster, so the current image stays visible.
	 */
	public void zoomhall() {
		// Only the hall numbers listed below do anything. Any other value of selectedHalls falls
		// to default and leaves the layout and zoom buttons untouched.
		switch (selectedHalls) {
		// Each case runs its hall's click handler, then halves fl and img once while cersaies is
		// not small. Case 18 is the one exception.
		case 14: {
			hall14Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}

		case 15: {
			hall15Click();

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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 16: {
			hall16Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 18: {
			hall18Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

				// This second pass halves the already halved size, so hall 18 ends at a quarter of
				// the starting size (1200 -> 600 -> 300), and lastHeightX/lastWidthX end up
				// holding the half size (600), not the starting one.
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
			break;
		}
		case 19: {
			hall19Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 20: {
			hall20Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 21: {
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 22: {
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
				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 25: {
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

				img.requestLayout();
				fl.requestLayout();
				scrlHeight.requestLayout();
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 26: {
			hall26Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 29: {
			hall29Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 30: {
			hall30Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 31: {
			hall31Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 32: {
			hall32Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 33: {
			hall33Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 36: {
			hall36Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}

			break;
		}
		case 44: {

			hall44Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		case 45: {
			hall45Click();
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
				scrlWidth.requestLayout();

				zoom.setIsZoomOutEnabled(false);
				zoom.setIsZoomInEnabled(true);

			}
			break;
		}
		default:
			break;
		}
	}

}
