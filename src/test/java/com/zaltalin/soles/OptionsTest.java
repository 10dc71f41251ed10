/*
 * Checks the options screen in the state foot2 leaves it. Before each test, two small JPEGs are
 * written to the app's files folder, one passed as pfile1 and one as the intent data, and the
 * screen is created with them. The tests cover the photos and size list shown, and the
 * comma-separated record getData builds from the radio groups, multi-select spinners and size
 * spinner. They also check where submit, an activity result and back navigate.
 */
package com.zaltalin.soles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	private options screen;

	private static Uri photo(String name) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		// A 4 by 4 bitmap compressed as JPEG is enough for the screen to decode each photo into a
		// drawable.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return Uri.fromFile(file);
	}

	/** Opens options with the intent that foot2 sends. */
	@Before
	public void open() throws Exception {
		Intent intent = new Intent().putExtra("pfile1", photo("IMG_1.jpg")).setData(photo("IMG2.jpg"));
		screen = Robolectric.buildActivity(options.class, intent).setup().get();
		// Idling the main looper runs anything the screen posted during setup before any
		// assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a multi-select spinner and checks the given items in its list. */
	private void check(int spinner, int... items) {
		screen.findViewById(spinner).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ListView list = dialog.getListView();
		for (int item : items) {
			// The position also serves as the row id; each click toggles that item through the
			// spinner's onClick, because the dialog was built with setMultiChoiceItems.
			list.performItemClick(null, item, item);
		}
		dialog.dismiss();
	}

	@Test
	public void showsBothPhotosAndSizesFrom0To24Point5() {
		assertNotNull(((ImageView) screen.findViewById(R.id.pic1)).getDrawable());
		assertNotNull(((ImageView) screen.findViewById(R.id.pic2)).getDrawable());
		Spinner sizes = screen.findViewById(R.id.footSize);
		// Fifty entries from 0.0 to 24.5 means a step of 0.5, since entry 49 is 49 times 0.5.
		assertEquals(50, sizes.getCount());
		assertEquals("0.0", sizes.getItemAtPosition(0));
		assertEquals("24.5", sizes.getItemAtPosition(49));
	}

	@Test
	public void getDataRecordsWhatIsChosen() {
		// With nothing chosen, womens and size 0.0 are the defaults, and the colour and all three
		// lists are empty.
		assertEquals(",womens,,[],[],[],0.0", screen.getData());

		((RadioGroup) screen.findViewById(R.id.gender)).check(R.id.mens);
		((RadioGroup) screen.findViewById(R.id.color)).check(R.id.red);
		check(R.id.gen, 0, 2);
		check(R.id.ath, 1);
		((Spinner) screen.findViewById(R.id.footSize)).setSelection(15);
		shadowOf(Looper.getMainLooper()).idle();

		// Size position 15 is 15 times 0.5, which is 7.5; the gen items checked at 0 and 2 appear
		// in item order.
		assertEquals(",mens,red,[Arch support, Flat feet],[Court sports],[],7.5", screen.getData());
		// The gen spinner's only entry is now its checked items joined by commas.
		assertEquals("Arch support, Flat feet", ((Spinner) screen.findViewById(R.id.gen)).getSelectedItem());
	}

	@Test
	public void submitAndResultsOpenConfirmPageAndBackOpensStartScreen() {
		screen.findViewById(R.id.submit).performClick();
		assertEquals(confirmPage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// Any result, here request 1 with result code 0 and no data, also leads to confirmPage.
		screen.onActivityResult(1, 0, null);
		assertEquals(confirmPage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		screen.onBackPressed();
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(StartScreen.class.getName(), back.getComponent().getClassName());
		// The flags must equal FLAG_ACTIVITY_CLEAR_TOP alone, so the screens above StartScreen are
		// cleared.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
	}
}
