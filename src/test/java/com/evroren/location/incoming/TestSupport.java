/*
 * Helpers shared by the Robolectric tests. read() loads a file as UTF-8, and waitFor() polls a
 * condition while draining the main looper. openUpdateList() and pageList() find a list page in
 * MainActivity's pager. press() taps a dialog button and runs its listener.
 */
package com.evroren.location.incoming;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.evroren.location.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

final class TestSupport {

	static String read(File file) {
		try {
			// A missing file reads as "", so polling a report file before its first write simply
			// sees nothing yet.
			return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the main looper until the condition holds, for work that background threads post. */
	static void waitFor(BooleanSupplier condition) {
		// 15 seconds of wall-clock time; fail throws an AssertionError, which ends the loop.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// Idling runs the results background threads have posted, and the 20 ms sleep lets
			// those threads make progress between checks.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Opens the update page and returns its list. */
	static ListView openUpdateList(MainActivity activity) {
		// Clicking theme4 switches to the update page; idling lets the pager finish before its
		// children are searched.
		activity.findViewById(R.id.theme4).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return pageList(activity, activity.updateAdapter);
	}

	/** The pager's page that is a list showing the given adapter. */
	static ListView pageList(MainActivity activity, Object adapter) {
		for (int i = 0; ; i++) {
			View page = activity.pager.getChildAt(i);
			// Adapters are compared by identity, so the caller must pass the exact instance the
			// page shows.
			if (page instanceof ListView && ((ListView) page).getAdapter() == adapter) {
				return (ListView) page;
			}
		}
	}

	/** Taps a dialog button; the dialog calls its listener from the main looper. */
	static void press(AlertDialog dialog, int button) {
		// button is one of DialogInterface's BUTTON_ constants.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
