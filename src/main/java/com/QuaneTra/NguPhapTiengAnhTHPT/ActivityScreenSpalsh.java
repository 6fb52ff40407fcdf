/*
 * Splash screen that makes sure the app's database exists before the main menu opens. If the
 * database file is missing, it downloads a zip with PRDownloader and shows percent progress. It
 * then extracts the zip on a worker thread, deletes it in an AsyncTask and opens the main menu. If
 * the database already exists, it initializes AdManager after 4 s and opens the menu 0.5 s later.
 * The storageDir, zipFile, databaseFile and downloadId fields are set in onCreate or by the
 * download and are shared by the download callbacks, unzipArchive and DeleteZipTask, so onCreate
 * must fill them before downloadData runs.
 */
package com.QuaneTra.NguPhapTiengAnhTHPT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.QuaneTra.NguPhapTiengAnhTHPT.data.AdManager;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ActivityScreenSpalsh extends AppCompatActivity {

	/**
	 * Filled from a string resource in onCreate; it is the only download source.
	 */
	String downloadUrl; // Url để tải file
	ProgressBar progressBar;
	TextView progressText;
	SharedPreferences prefs;

	File storageDir;
	File zipFile;
	File databaseFile;
	/**
	 * Static and set in onCreate; downloadData uses it as the download destination folder.
	 */
	private static String storageDirPath; // Đường dẫn đến thư mục riêng
	/**
	 * Id returned by PRDownloader for the current request, used for status checks; onError resets
	 * it to 0.
	 */
	int downloadId;

	/**
	 * Works as a toggle: if the request with downloadId is running it is paused, if it is paused
	 * it is resumed, and otherwise a new download starts.
	 */
	private void downloadData() {
		progressText.setText("Đang phân tích dữ liệu ...");
		/*
		 * KIỂM TRA TRẠNG THÁI HIỆN TẠI CỦA TIẾN TRÌNH TẢI
		 */
		if (Status.RUNNING == PRDownloader.getStatus(downloadId)) {
			PRDownloader.pause(downloadId);
			return;
		}
		if (Status.PAUSED == PRDownloader.getStatus(downloadId)) {
			PRDownloader.resume(downloadId);
			return;
		}
		/*
		 * KHỞI TẠO TIẾN TRÌNH TẢI
		 */
		DownloadRequest request = PRDownloader.download(downloadUrl, storageDirPath,
				"HCDV_QuaneTraTiengAnh_CoBanToiNangCao.zip").build();

		request.setOnStartOrResumeListener(new OnStartOrResumeListener() {
			@Override
			public void onStartOrResume() {
				// Switches from the indeterminate spinner to a determinate bar once the transfer
				// starts or resumes.
				progressBar.setIndeterminate(false);
			}
		}).setOnPauseListener(new OnPauseListener() {
			@Override
			public void onPause() {

			}
		}).setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel() {
			}
		}).setOnProgressListener(new OnProgressListener() {
			@Override
			public void onProgress(Progress progress) {
				progressText.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				// The byte count is multiplied as a long before dividing, so large sizes don't
				// overflow and the fraction isn't cut to 0. For example, 2,500,000 of 10,000,000
				// bytes gives 250,000,000 / 10,000,000 = 25 %.
				long p = progress.currentBytes * 100l / progress.totalBytes;
				progressBar.setProgress((int) p);
				progressText.setText("Đang phân tích dữ liệu: " + (int) p + " %");
				progressBar.setIndeterminate(false);
			}
		});
		// The returned id is kept so later downloadData calls can pause or resume this request.
		downloadId = request.start(new OnDownloadListener() {
			@Override
			public void onDownloadComplete() {
				// During extraction the bar goes back to indeterminate and is tinted blue, since
				// no extraction progress is reported.
				progressBar.setIndeterminate(true);
				Drawable colorDrawable = progressBar.getIndeterminateDrawable();
				colorDrawable.setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
				progressText.setText("Đang giải nén...");
				// Extraction starts 2 s later on a worker thread, so "Đang giải nén..." shows first
				// and the screen stays responsive. If it fails, the archive and the database are
				// removed, so the next start downloads again, and the screen says so.
				Handler unzipperHandler = new Handler();
				Runnable r = new Runnable() {
					@Override
					public void run() {
						try {
							unzipArchive(zipFile, storageDir);
						} catch (IOException e) {
							e.printStackTrace();
							zipFile.delete();
							databaseFile.delete();
							// This handler runs on the worker thread, so changes to views are
							// posted to the UI thread.
							runOnUiThread(() -> {
								progressText.setVisibility(View.VISIBLE);
								progressText.setText("Không có Internet! Vui lòng kiểm tra kết nối !");
							});
						}
					}

				};
				unzipperHandler.postDelayed(() -> new Thread(r).start(), 2000);
			}

			@Override
			public void onError(Error error) {
				// No retry is started here; the screen stays on this message until the activity is
				// restarted.
				progressText.setText("Không có Internet! Vui lòng kiểm tra kết nối !");
				progressBar.setProgress(0);
				downloadId = 0;
				progressBar.setIndeterminate(false);
			}
		});
	}

	/**
	 * Returns the first app-specific external files folder when external storage is mounted,
	 * otherwise the internal files folder. onCreate builds every path from this result, so the
	 * download, extraction and existence check all use the same folder.
	 */
	public static String resolveStorageDir(Context context) {
		String storageState = Environment.getExternalStorageState();
		Context appContext = context.getApplicationContext();
		File filesDir = (Environment.MEDIA_MOUNTED.equals(storageState)) ? ContextCompat
				.getExternalFilesDirs(appContext, null)[0] : appContext.getFilesDir();
		return filesDir.getAbsolutePath();
	}

	/**
	 * Compares the full display size with the size available to the app; any positive gap counts
	 * as a navigation bar. For example, a real height of 2340 against 2208 gives a gap of 132 and
	 * returns true.
	 */
	public static boolean hasNavigationBar(WindowManager windowManager) {
		// Get the Screen Density & Dimension
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getRealMetrics(displayMetrics);
		int realHeight = displayMetrics.heightPixels;
		int realWidth = displayMetrics.widthPixels;
		// Get the real height of the window without NavBar
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		int noNavBarHeight = metrics.heightPixels;
		int noNavBarWidth = metrics.widthPixels;
		// Calculate the difference
		int diffHeight = realHeight - noNavBarHeight;
		int diffWidth = realWidth - noNavBarWidth;
		return (diffWidth > 0) || (diffHeight > 0);
	}

	/**
	 * Runs on the worker thread started after the download. It writes every entry under
	 * destination and throws IOException on any failure, which the caller handles. Only after a
	 * full success does it hand off to DeleteZipTask.
	 */
	public void unzipArchive(File archive, File destination) throws IOException {

		ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(
				new FileInputStream(archive)));
		int size;
		// Store the Buffered data
		byte[] buffer = new byte[80192];
		try {
			ZipEntry zipEntry = null;
			// The trailing separator stops a sibling folder whose name only begins with the
			// destination's name from passing the startsWith check below.
			String destinationPath = destination.getCanonicalPath() + File.separator;
			// Unzip each Entry
			while ((zipEntry = zipStream.getNextEntry()) != null) {
				// Target file of the entry
				File file = new File(destination, zipEntry.getName());
				// Reject entries that would land outside the destination
				if (!file.getCanonicalPath().startsWith(destinationPath)) {
					throw new IOException("Entry is outside of the target dir: "
							+ zipEntry.getName());
				}
				// Directory that must exist for this entry
				File dir = zipEntry.isDirectory() ? file : file.getParentFile();
				// Make sure the directory exists
				if (!dir.isDirectory() && !dir.mkdirs()) {
					throw new FileNotFoundException("Failed to ensure directory: "
							+ dir.getAbsolutePath());
				}
				if (zipEntry.isDirectory()) {
					continue;
				}
				// An existing file with the same name is overwritten.
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				try {
					while ((size = zipStream.read(buffer)) != -1) {
						fileOutputStream.write(buffer, 0, size);
					}
				} finally {
					// Runs after every file entry, even when writing fails, and hides both
					// progress views through the UI thread because this code runs on the worker
					// thread.
					runOnUiThread(() -> {
						progressBar.setVisibility(View.INVISIBLE);
						progressText.setVisibility(View.INVISIBLE);
					});
					fileOutputStream.close();
				}
			}
		} finally {
			// Runs on success and on failure, so the bar is hidden either way before the exception
			// reaches the caller.
			runOnUiThread(() -> progressBar.setVisibility(View.INVISIBLE));
			zipStream.close();
		}
		// Reached only when every entry was written; deleting the zip and navigating happen in the
		// task.
		DeleteZipTask deleteTask = new DeleteZipTask(getApplicationContext());
		deleteTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spalsh_ung_dung);
		Window window = this.getWindow();
		// FLAG_LAYOUT_NO_LIMITS lets the layout extend under the system bars, and spaceview is
		// made visible only when hasNavigationBar finds a gap.
		window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		downloadUrl= getString(R.string.ulll);
		progressBar = findViewById(R.id.progress);
		progressText = findViewById(R.id.progress_text);
		LinearLayout spaceview = findViewById(R.id.spaceview);
		if (hasNavigationBar((WindowManager) getSystemService(Context.WINDOW_SERVICE))) {
			spaceview.setVisibility(View.VISIBLE);
		}
		// Sets TimeShowFullBN in the DataQC preferences to 0 on every launch; apply() writes it in
		// the background.
		prefs = getSharedPreferences("DataQC", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("TimeShowFullBN", 0);
		editor.apply();
		// These fields must be set before downloadData or the delayed branch below runs, because
		// the download callbacks and DeleteZipTask read them.
		storageDir = new File(resolveStorageDir(getApplicationContext()));
		storageDirPath = storageDir.getPath();
		zipFile = new File(
				resolveStorageDir(getApplicationContext())
						+ "/HCDV_QuaneTraTiengAnh_CoBanToiNangCao.zip");
		databaseFile = new File(
				resolveStorageDir(getApplicationContext())
						+ "/DATATiengAnhTHPT.db");
		// Only the database file's existence decides whether to download; a failed extraction
		// removes it.
		if (!databaseFile.exists()) {
			progressBar.setVisibility(View.VISIBLE);
			progressText.setVisibility(View.VISIBLE);
			// On the first run AdManager is initialized at once, before the download starts; on
			// later runs this happens only after the 4 s delay.
			AdManager.getInstance().init(getApplicationContext());
			downloadData();
		} else {
			// The two delays add up, so the menu opens about 4.5 s after onCreate; finish() takes
			// the splash off the back stack.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					AdManager.getInstance().init(getApplicationContext());
					final Handler handlerNext = new Handler();
					handlerNext.postDelayed(new Runnable() {
						public void run() {
							Intent next = new Intent(
									getApplicationContext(),
									ActivityMainApplication.class);
							startActivity(next);
							finish();
						}
					}, 500);
				}
			}, 4000);
		}
	}

	/**
	 * Inner, non-static task: it reads the activity's zipFile and calls its startActivity and
	 * finish, so it holds a reference to the activity, and the lint warning about that is
	 * suppressed.
	 */
	@SuppressLint("StaticFieldLeak")
	class DeleteZipTask extends AsyncTask<Void, Void, Void> {

		DeleteZipTask(Context context) {
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the UI thread; the result of delete() is ignored, so navigation goes ahead
			// even if the zip stays.
			zipFile.delete();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread once the delete finishes, opening the menu with
			// FLAG_ACTIVITY_NEW_TASK and closing the splash.
			Intent intent = new Intent(getApplicationContext(),
					ActivityMainApplication.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		}
	}
}
