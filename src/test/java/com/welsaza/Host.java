package com.welsaza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The device's part under Robolectric, for the start driver and the tests: it starts the
 * activities and services that the app asks for (Robolectric only records those requests), keeps
 * the back stack, starts the tab groups of TabScreen as the real TabHost would, and reads the
 * screen. What the app asks of other apps (calls, texts, the camera) is kept in {@link #system}.
 */
public class Host {

	/** Intents the app sent to other apps: the host's records. */
	public final List<Intent> system = new ArrayList<Intent>();
	final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	final Map<Activity, Map<Integer, Activity>> tabs = new HashMap<Activity, Map<Integer, Activity>>();

	public Host() {
		// The app reads the real time; Robolectric's framework clock would read 1970.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		prepareSystem();
		// Each test is a new start of the app, a new process: FileProvider works its roots out
		// again, from this run's folders.
		try {
			((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		countTasks();
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ParentKeeper());
	}

	/**
	 * Robolectric answers getParent() from its shadow, which LocalActivityManager never sets: an
	 * activity started inside a tab group gets the parent that the framework gave it.
	 */
	static class ParentKeeper implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
			try {
				Activity parent = (Activity) field(Activity.class, "mParent").get(activity);
				if (parent != null)
					shadowOf(activity).setParent(parent);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		public void onActivityStarted(Activity activity) {
		}

		public void onActivityResumed(Activity activity) {
		}

		public void onActivityPaused(Activity activity) {
		}

		public void onActivityStopped(Activity activity) {
		}

		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		public void onActivityDestroyed(Activity activity) {
		}
	}

	/**
	 * On sdk 35 an activity started through LocalActivityManager (the tab groups) passes the
	 * SDK-sandbox check in ActivityThread, which needs the system context and a package manager
	 * that answers getSdkSandboxPackageName.
	 */
	static void prepareSystem() {
		try {
			Context base = RuntimeEnvironment.getApplication().getBaseContext();
			Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
			set(thread, "mSystemContext", base);
			PackageManager pm = base.getPackageManager();
			final Object ipm = get(pm, "mPM");
			Class<?> type = Class.forName("android.content.pm.IPackageManager");
			Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
				if (m.getName().equals("getSdkSandboxPackageName"))
					return "com.android.sdksandbox";
				try {
					return m.invoke(ipm, args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			});
			set(pm, "mPM", proxy);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static Object get(Object o, String name) throws Exception {
		Field f = field(o.getClass(), name);
		return f.get(o);
	}

	static void set(Object o, String name, Object value) throws Exception {
		field(o.getClass(), name).set(o, value);
	}

	static Field field(Class<?> c, String name) throws NoSuchFieldException {
		for (; c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		throw new NoSuchFieldException(name);
	}

	/** Starts the manifest's launcher activity, as the home screen does. */
	public Activity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return start(intent);
	}

	public Activity start(Intent intent) {
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
			while (!stack.isEmpty())
				finishTop();
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
			for (int i = 0; i < stack.size(); i++)
				if (stack.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
					while (stack.size() > i)
						finishTop();
					break;
				}
		if (!stack.isEmpty())
			top().pause().stop();
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
			stack.add(controller);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		settle();
		return current();
	}

	ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	void finishTop() {
		ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
		tabs.remove(c.get());
		if (!c.get().isDestroyed())
			c.pause().stop().destroy();
	}

	/**
	 * Runs what is due on the main thread and does what the app asked for, until nothing is left:
	 * finished activities leave the stack (a result goes back to the one below), new ones start.
	 */
	public void settle() {
		Application app = RuntimeEnvironment.getApplication();
		for (int round = 0; round < 50; round++) {
			waitForBackground();
			shadowOf(Looper.getMainLooper()).idle();
			boolean changed = false;
			while (!stack.isEmpty() && top().get().isFinishing()) {
				Activity done = top().get();
				finishTop();
				changed = true;
				if (!stack.isEmpty()) {
					Activity below = top().get();
					int code = shadowOf(done).getResultCode();
					Intent data = shadowOf(done).getResultIntent();
					top().restart().resume();
					if (code != 0 || data != null)
						shadowOf(below).receiveResult(done.getIntent(), code, data);
				}
			}
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null) {
				changed = true;
				if (ours(next))
					start(next);
				else if (!signInPage(next))
					system.add(next);
			}
			Intent service = shadowOf(app).getNextStartedService();
			if (service != null && ours(service)) {
				changed = true;
				startService(service);
			}
			// A task started by what just ran on the main thread (a dialog's button runs later
			// than its click) is awaited in the next round.
			if (!changed && tasks.get() == 0)
				break;
		}
		startCurrentTab();
	}

	/** AsyncTask runs its background on real threads; its result arrives once they are done. */
	static void waitForBackground() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int i = 0; i < 300 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || tasks.get() > 0); i++)
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
	}

	boolean ours(Intent intent) {
		ComponentName c = intent.getComponent();
		if (c == null)
			return false;
		try {
			Class.forName(c.getClassName());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/** Starts the service; an IntentService's worker thread has handled the intent on return. */
	@SuppressWarnings("unchecked")
	void startService(Intent intent) {
		try {
			Class<? extends Service> c = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			Service service = Robolectric.buildService(c, intent).create().startCommand(0, 1).get();
			if (service instanceof android.app.IntentService)
				shadowOf((Looper) get(service, "mServiceLooper")).idle();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * TabScreen's TabHost records its tabs; the host starts the group of the current tab and shows
	 * its window in the tab content, the other tabs' windows hidden, as the real TabHost does.
	 */
	void startCurrentTab() {
		if (stack.isEmpty() || !(top().get() instanceof TabActivity))
			return;
		TabActivity tabScreen = (TabActivity) top().get();
		TabHost tabHost = tabScreen.getTabHost();
		Map<Integer, Activity> started = tabs.get(tabScreen);
		if (started == null)
			tabs.put(tabScreen, started = new HashMap<Integer, Activity>());
		int index = tabHost.getCurrentTab();
		if (index < 0)
			return;
		for (Map.Entry<Integer, Activity> tab : started.entrySet())
			tab.getValue().getWindow().getDecorView().setVisibility(tab.getKey() == index ? View.VISIBLE : View.GONE);
		if (started.containsKey(index))
			return;
		Intent intent = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
		View window = tabScreen.getLocalActivityManager().startActivity("tab" + index, intent).getDecorView();
		// Robolectric's getTabHost() is a TabHost of its own, off the screen: the layout's shows.
		((ViewGroup) tabScreen.findViewById(android.R.id.tabcontent)).addView(window, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		started.put(index, tabScreen.getLocalActivityManager().getActivity("tab" + index));
		settle();
	}

	/** The activity whose screen shows: the top one, or inside TabScreen the current tab's group. */
	public Activity current() {
		if (stack.isEmpty())
			return null;
		Activity a = top().get();
		Map<Integer, Activity> started = tabs.get(a);
		if (started != null) {
			Activity group = started.get(((TabActivity) a).getTabHost().getCurrentTab());
			if (group != null)
				return group;
		}
		return a;
	}

	public View screen() {
		return current().getWindow().getDecorView();
	}

	public View find(String idName) {
		Context app = RuntimeEnvironment.getApplication();
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		if (id == 0)
			id = app.getResources().getIdentifier(idName, "id", "android");
		Dialog dialog = ShadowDialog.getLatestDialog();
		View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
		if (v == null)
			v = findIn(screen(), id);
		if (v == null)
			throw new IllegalArgumentException("no view " + idName + " on " + current().getClass().getName());
		return v;
	}

	public void click(String idName) {
		find(idName).performClick();
		settle();
	}

	public void type(String idName, String text) {
		((TextView) find(idName)).setText(text);
		settle();
	}

	public void item(String idName, int position) {
		AdapterView<?> list = (AdapterView<?>) find(idName);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		settle();
	}

	/** Presses the showing dialog's button, or picks its list item, with this text. */
	public void answer(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (!(dialog instanceof AlertDialog) || !dialog.isShowing())
			throw new IllegalStateException("no dialog shows");
		AlertDialog alert = (AlertDialog) dialog;
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			Button b = alert.getButton(which);
			if (b != null && b.getVisibility() == View.VISIBLE && b.getText().toString().equalsIgnoreCase(text)) {
				b.performClick();
				settle();
				return;
			}
		}
		ListView list = alert.getListView();
		if (list != null)
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				if (String.valueOf(list.getAdapter().getItem(i)).equalsIgnoreCase(text)) {
					list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
					settle();
					return;
				}
		throw new IllegalArgumentException("the dialog has no " + text);
	}

	public void back() {
		current().onBackPressed();
		settle();
	}

	public void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		settle();
	}

	/** What the screen shows, as text: the visible views, the showing dialog, then what was sent. */
	public String show() {
		StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName() + "\n");
		dump(screen(), 1, out);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("== dialog\n");
			dump(dialog.getWindow().getDecorView(), 1, out);
		}
		for (Intent i : system)
			out.append("== asked the system: ").append(i.getAction()).append(' ').append(i.getData() == null ? "" : i.getData()).append(' ')
					.append(i.getExtras() == null ? "" : i.getExtras()).append('\n');
		for (org.robolectric.shadows.ShadowSmsManager.TextMultipartParams t : DeviceShadows.Radio.sent)
			out.append("== texted ").append(t.getDestinationAddress()).append(": ").append(String.join("", t.getParts())).append('\n');
		return out.toString();
	}

	static void dump(View v, int depth, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		String line = null;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			String kind = v instanceof EditText ? "field" : v instanceof CompoundButton ? "check" : v instanceof Button ? "button" : "text";
			line = kind + " \"" + t.getText() + "\"" + (t.getText().length() == 0 && t.getHint() != null ? " (hint \"" + t.getHint() + "\")" : "")
					+ (v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " [x]" : " [ ]") : "");
		} else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
			line = "image";
		}
		String id = "";
		if (v.getId() > 0)
			try {
				id = " #" + v.getResources().getResourceEntryName(v.getId());
			} catch (Exception e) {
			}
		if (line != null)
			out.append("  ".repeat(depth)).append(line).append(id).append('\n');
		if (v instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) v).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				out.append("  ".repeat(depth)).append("row ").append(i).append(id).append('\n');
				dump(adapter.getView(i, null, (ViewGroup) v), depth + 1, out);
			}
		} else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				dump(((ViewGroup) v).getChildAt(i), depth + 1, out);
	}

	/**
	 * findViewById stops at a nested window's decor view (a root namespace), and a tab group shows
	 * its screen's decor view inside its own: this looks inside those too.
	 */
	static View findIn(View root, int id) {
		View v = root.findViewById(id);
		if (v == null && root instanceof ViewGroup)
			for (int i = 0; v == null && i < ((ViewGroup) root).getChildCount(); i++)
				v = findIn(((ViewGroup) root).getChildAt(i), id);
		return v;
	}

	/**
	 * Another app's answer (the picked picture, the camera's shot) to the app's request: it goes to
	 * the screen that asked, inside a tab group the group's screen, as the system delivers it.
	 */
	public void reply(Intent request, int resultCode, Intent data) {
		shadowOf(asker()).receiveResult(request, resultCode, data);
		settle();
	}

	/** The screen that asks: the current one, inside a tab group the group's screen. */
	Activity asker() {
		Activity asker = current();
		if (asker instanceof ActivityGroup && ((ActivityGroup) asker).getLocalActivityManager().getCurrentActivity() != null)
			asker = ((ActivityGroup) asker).getLocalActivityManager().getCurrentActivity();
		return asker;
	}

	/** The answer to the app's last request in {@link #system}. */
	public void reply(int resultCode, Intent data) {
		reply(system.get(system.size() - 1), resultCode, data);
	}

	/**
	 * The alarm service's part: the app's alarm of this request code goes off (its PendingIntent is
	 * sent), then what follows runs. With Robolectric's alarms kept per context, the test needs
	 * DeviceShadows.OneAlarmService to see the alarms that screens set.
	 */
	public void fireAlarm(int requestCode) throws PendingIntent.CanceledException {
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms())
			if (alarm.operation != null && shadowOf(alarm.operation).getRequestCode() == requestCode) {
				alarm.operation.send();
				settle();
				return;
			}
		throw new IllegalArgumentException("no alarm " + requestCode);
	}

	/** AsyncTasks started and not yet through their background (their result is then posted). */
	static final AtomicInteger tasks = new AtomicInteger();

	/**
	 * Counts each AsyncTask while it runs, on the executor it was meant for: execute() goes to the
	 * serial executor, executeOnExecutor to the pool. (A task handed to an idle pool thread is
	 * neither queued nor active until that thread wakes, so the pool alone can't tell.)
	 */
	static void countTasks() {
		ShadowPausedAsyncTask.overrideExecutor(command -> {
			boolean serial = StackWalker.getInstance().walk(frames -> frames.anyMatch(f -> f.getClassName().equals("android.os.AsyncTask")
					&& (f.getMethodName().equals("execute") || f.getMethodName().endsWith("$execute"))));
			tasks.incrementAndGet();
			(serial ? AsyncTask.SERIAL_EXECUTOR : AsyncTask.THREAD_POOL_EXECUTOR).execute(() -> {
				try {
					command.run();
				} finally {
					tasks.decrementAndGet();
				}
			});
		});
	}

	/** The last request the app made to other apps with this action, or null. */
	public Intent asked(String action) {
		for (int i = system.size() - 1; i >= 0; i--)
			if (action.equals(system.get(i).getAction()))
				return system.get(i);
		return null;
	}

	/** Permission requests already answered. */
	final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

	/**
	 * "Allow" on the permission dialog: grants what was asked and tells the activity that asked,
	 * the screen in a tab group or else the group that holds it.
	 */
	public void allow() {
		Activity a = asker();
		org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
		if (r == null || answered.contains(r))
			r = shadowOf(a = current()).getLastRequestedPermission();
		if (r == null || !answered.add(r))
			throw new IllegalStateException("no permission asked");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
		a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
		settle();
	}

	/** The document picker's part: the user picks a document with this content; its content Uri is the result. */
	public void pickDocument(byte[] content) {
		android.net.Uri uri = android.net.Uri.parse("content://com.android.providers.media.documents/document/image%3A" + system.size());
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(content));
		reply(Activity.RESULT_OK, new Intent().setData(uri));
	}

	/** The camera app's part: writes the picture where the app's request asked (EXTRA_OUTPUT) and answers OK. */
	public void takePicture(byte[] jpeg) throws java.io.IOException {
		android.net.Uri output = system.get(system.size() - 1).getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		android.os.ParcelFileDescriptor file = RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(output, "w");
		// Written through the descriptor: closing the ParcelFileDescriptor's own stream needs
		// java.io opened to Robolectric on Java 17.
		java.io.FileOutputStream out = new java.io.FileOutputStream(file.getFileDescriptor());
		out.write(jpeg);
		out.close();
		reply(Activity.RESULT_OK, null);
	}

	/**
	 * The browser's part in the Dropbox sign-in: the SDK's AuthActivity (on top) opens Dropbox's
	 * sign-in page; the stand-in page answers with the app's db-<key> address, which goes back to
	 * AuthActivity as a new intent, as the browser's redirect does.
	 */
	boolean signInPage(Intent intent) {
		if (stack.isEmpty() || !(top().get() instanceof com.dropbox.core.android.AuthActivity) || !Intent.ACTION_VIEW.equals(intent.getAction()))
			return false;
		try {
			top().newIntent(com.welsaza.dropbox.DropboxSignInPage.signIn(intent));
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		return true;
	}

	/**
	 * Hands an intent to a service as the system does (a pushed message, an alarm) and lets what
	 * follows run.
	 */
	public void deliver(Intent intent) {
		startService(intent);
		settle();
	}
}
