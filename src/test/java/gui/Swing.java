package gui;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows in tests: finds components, clicks on the event thread and
 * answers the modal dialogs from another thread.
 */
public final class Swing {

	/**
	 * Kept so closeAll can cancel pollers still waiting on a dialog.
	 */
	private static final List<Future<String>> answers = new ArrayList<>();

	private Swing() {
	}

	/** Empties data/ in the working directory (under target/, never the repository's data/) and writes the given files (name, content, ...) into it. */
	public static void dataFolder(String... files) throws IOException {
		File data = new File("data");
		// Refuses to run unless the working directory is under target/, so the repository's data/
		// is never emptied.
		assertTrue("tests run under target/", data.getAbsolutePath().contains(File.separator + "target" + File.separator));
		if (data.isDirectory())
			for (File file : data.listFiles())
				file.delete();
		data.mkdir();
		// Arguments come in name/content pairs; an odd count throws on the missing content.
		for (int i = 0; i < files.length; i += 2)
			try (FileWriter out = new FileWriter(new File(data, files[i]))) {
				out.write(files[i + 1]);
			}
	}

	/** Every component of the type below root, in the order they were added. */
	public static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}

	/** The first component of the type below root whose button text is text (any, if text is null), or null. */
	public static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (T c : all(root, type))
			if (text == null || c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
				return c;
		return null;
	}

	/** The newest showing window of the type. */
	public static <T extends Window> T window(Class<T> type) {
		T found = null;
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing())
				found = type.cast(w);
		return found;
	}

	public static void click(Container root, String button) throws Exception {
		AbstractButton pressed = find(root, AbstractButton.class, button);
		// doClick runs on the event thread and returns only after any modal dialog it opens is
		// closed.
		edt(pressed::doClick);
	}

	public static void edt(Runnable run) throws Exception {
		SwingUtilities.invokeAndWait(run);
	}

	public static String[] items(JList<?> list) {
		String[] items = new String[list.getModel().getSize()];
		for (int i = 0; i < items.length; i++)
			items[i] = String.valueOf(list.getModel().getElementAt(i));
		return items;
	}

	/**
	 * Waits on another thread for the next modal dialog and answers it as a user would: a JOptionPane gets reply
	 * as its input (if not null) and OK, a JFileChooser approves reply as its file. Gives the message it showed.
	 */
	public static Future<String> answer(final Object reply) {
		FutureTask<String> task = new FutureTask<>(() -> {
			final String[] message = new String[1];
			// 500 polls of 20 ms give 10 seconds, matching the tests' get timeouts. The result is
			// null if no dialog appears.
			for (int i = 0; i < 500 && message[0] == null; i++) {
				Thread.sleep(20);
				// The event thread still handles this while a modal dialog is showing, because the
				// dialog pumps events.
				edt(() -> {
					for (Window w : Window.getWindows()) {
						if (!(w instanceof JDialog) || !w.isShowing())
							continue;
						JOptionPane pane = find((JDialog) w, JOptionPane.class, null);
						JFileChooser chooser = find((JDialog) w, JFileChooser.class, null);
						if (pane != null) {
							message[0] = String.valueOf(pane.getMessage());
							if (reply != null)
								pane.setInputValue(reply);
							// Setting the value closes the pane's dialog, as pressing OK does.
							pane.setValue(JOptionPane.OK_OPTION);
						} else if (chooser != null) {
							// A file chooser has no message; "" marks it answered so the polling
							// stops.
							message[0] = "";
							chooser.setSelectedFile((File) reply);
							chooser.approveSelection();
						}
					}
				});
			}
			return message[0];
		});
		answers.add(task);
		new Thread(task).start();
		return task;
	}

	/** Closes the window as its title bar's close button does. */
	public static void close(Window w) throws Exception {
		// Runs the window's closing listeners. dispose would skip them.
		edt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
	}

	/** Stops waiting for dialogs and closes every window, without the main window's exit. */
	public static void closeAll() throws Exception {
		for (Future<String> task : answers)
			task.cancel(true);
		answers.clear();
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}
}
