package com.eltatra.cersaie;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import com.eltatra.cersaie.model.General;
import java.util.List;

/*
 * Methods that set the text colour of the hall labels and the hall heading
 * for each hall: the selected hall's label is shown in White and the rest
 * in WhiteSmoke.
 */
public class MainActivity extends FragmentActivity implements OnGetUpdateListener {

	// Labels for general & hall list.
	private TextView lblGeneral;

	private TextView lbl14;


	private TextView lbl15;


	private TextView lbl16;


	private TextView lbl18;


	private TextView lbl19;


	private TextView lbl20;


	private TextView lbl21;


	private TextView lbl22;


	private TextView lbl25;


	private TextView lbl26;

	private TextView lbl30;


	private TextView lbl33;


	private TextView lbl36;


	private TextView lbl44;


	private TextView lbl45;


	private TextView lbl29;


	private TextView lbl31;


	private TextView lbl32;


	/**
	 * Heading for the current selection. Every selection method overwrites its text, so it always
	 * names whichever method ran last.
	 */
	private TextView lblHallGeneral;

	private List<General> general;

	// Hall Selection Method.

	private void general() {
		// Highlights the general label and dims every hall label. All labels are set, not just the
		// one that changes, because nothing records the previous selection. A label left out of
		// this list would keep the White it got from an earlier call.
		lblGeneral.setTextColor(getResources().getColor(R.color.White));
		// Every label field must be assigned before any selection method runs. A null field throws
		// NullPointerException here, which leaves the labels below it and the heading as they
		// were.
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
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		// The heading is a fixed string, not read from the label, so the label's own text and this
		// heading can differ.
		lblHallGeneral.setText("Hall General");
	}

	/**
	 * Selects hall 14: only lbl14 becomes White, and lblGeneral is dimmed with the rest. Adding a
	 * label field means adding a WhiteSmoke line here and in every sibling method. Otherwise that
	 * label can stay White after another hall is picked.
	 */
	private void hall14() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.White));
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
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		// The heading text matches the method's number. Renaming a hall means changing this string
		// as well as the method.
		lblHallGeneral.setText("Hall 14");
	}

	/**
	 * Selects hall 15. Calling it twice in a row changes nothing the second time, because every
	 * label and the heading get the same values again.
	 */
	private void hall15() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.White));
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
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 15");
	}

	/**
	 * Selects hall 16. The result depends only on the last method called. For example, hall14()
	 * then hall16() leaves lbl16 White and lbl14 WhiteSmoke.
	 */
	private void hall16() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.White));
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
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 16");
	}

	/**
	 * Selects hall 18. The statements follow the field declaration order, with lbl29, lbl31 and
	 * lbl32 last. That order has no effect, since each statement touches a single label.
	 */
	private void hall18() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.White));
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
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 18");
	}

	/**
	 * Selects hall 19. The heading is set after the colours, so if a colour call throws, the
	 * heading still shows the previous selection.
	 */
	private void hall19() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.White));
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
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 19");
	}

	/**
	 * Selects hall 20. Exactly one of the nineteen labels is White afterwards, provided all
	 * nineteen lines are kept.
	 */
	private void hall20() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.White));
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
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 20");
	}

	/**
	 * Selects hall 21, with lbl21 as the only White label.
	 */
	private void hall21() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.White));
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
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 21");
	}

	/**
	 * Selects hall 22, with lbl22 as the only White label.
	 */
	private void hall22() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.White));
		lbl25.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 22");
	}

	/**
	 * Selects hall 25, with lbl25 as the only White label.
	 */
	private void hall25() {
		lblGeneral.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl14.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl15.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl16.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl18.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl19.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl20.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl21.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl22.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl25.setTextColor(getResources().getColor(R.color.White));
		lbl26.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 25");
	}

	/**
	 * Selects hall 26, with lbl26 as the only White label.
	 */
	private void hall26() {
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
		lbl26.setTextColor(getResources().getColor(R.color.White));
		lbl30.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 26");
	}

	/**
	 * Selects hall 30, with lbl30 as the only White label.
	 */
	private void hall30() {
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
		lbl30.setTextColor(getResources().getColor(R.color.White));
		lbl33.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 30");
	}

	/**
	 * Selects hall 33, with lbl33 as the only White label.
	 */
	private void hall33() {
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
		lbl33.setTextColor(getResources().getColor(R.color.White));
		lbl36.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl44.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl45.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl29.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl31.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lbl32.setTextColor(getResources().getColor(R.color.WhiteSmoke));
		lblHallGeneral.setText("Hall 33");
	}

}
