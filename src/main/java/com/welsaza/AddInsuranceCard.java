package com.welsaza;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.database.TestAdapter;
import com.welsaza.group.InsuranceCardGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Insurance card tab, the first screen of InsuranceCardGroup. It shows up to three card pictures
 * kept in Insurance_table under col_id 1, 2 and 3. A card is added or updated from the camera or
 * the gallery; the picture then opens in InsuranceCardPinchZoomActivity, whose Done puts the
 * chosen view in profileThumnailBitmap and comes back here with the extras "bitmap" and "col_id",
 * and this screen saves it under that card's id.
 */
public class AddInsuranceCard extends Activity implements View.OnClickListener
{
	private static final String TAG = "AddInsuranceCard";
	private static final int REQUEST_CODE_TAKE_PICTURE = 2;
	private static final int REQUEST_IMAGE_CAMERA = 100;
	private static final int REQUEST_IMAGE_PICK = 200;
	/**
	 * The file InternalStorageContentProvider serves for CONTENT_URI; the other photo screens use
	 * it too.
	 */
	private static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	/** Longest side, in pixels, of a picture handed to the zoom screen. */
	private static final int MAX_PICTURE_SIZE = 1024;
	private static final int CARD_COUNT = 3;

	/**
	 * Set by InsuranceCardPinchZoomActivity's Done: the picture to save under the "col_id" extra.
	 */
	public static Bitmap profileThumnailBitmap;
	/**
	 * The card (col_id 1 to 3) the camera or gallery picture is for. Static, so it is still known
	 * when the result comes back to a new instance.
	 */
	private static int selectedCardId = 0;

	LinearLayout llFirstCard, llSecondCard, llThirdCard;
	ImageView imvFirstCard, imvSecondCard, imvThirdCard;
	TextView tvAddSecondCard, tvAddThirdCard;
	TextView tvUpdateFirstCard, tvUpdateSecondCard, tvUpdateThirdCard;
	TextView tvRemoveFirstCard, tvRemoveSecondCard, tvRemoveThirdCard;
	/** Indexed by col_id; index 0 is unused. */
	private boolean[] hasCard = new boolean[CARD_COUNT + 1];
	private Bitmap[] cardImages = new Bitmap[CARD_COUNT + 1];
	private File mFileTemp;
	TestAdapter mTestAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_insurance);
		init();
		setTempFile();
		saveReturnedCard();
		loadCards();
	}

	/**
	 * The group hands a repeated start of this screen under the same id to onNewIntent.
	 */
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		setIntent(intent);
		saveReturnedCard();
		loadCards();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		setTempFile();
	}

	private void init()
	{
		llFirstCard = (LinearLayout) findViewById(R.id.LL_FirstCard);
		llSecondCard = (LinearLayout) findViewById(R.id.LL_SecondCard);
		llThirdCard = (LinearLayout) findViewById(R.id.LL_ThirdCard);
		imvFirstCard = (ImageView) findViewById(R.id.imvFirstCard);
		imvSecondCard = (ImageView) findViewById(R.id.imvSecondCard);
		imvThirdCard = (ImageView) findViewById(R.id.imvThirdCard);
		tvAddSecondCard = (TextView) findViewById(R.id.tv_add_second_card);
		tvAddThirdCard = (TextView) findViewById(R.id.tv_add_third_card);
		tvUpdateFirstCard = (TextView) findViewById(R.id.tv_update_first_card);
		tvUpdateSecondCard = (TextView) findViewById(R.id.tv_update_second_card);
		tvUpdateThirdCard = (TextView) findViewById(R.id.tv_update_Third_card);
		tvRemoveFirstCard = (TextView) findViewById(R.id.tv_remove_first_card);
		tvRemoveSecondCard = (TextView) findViewById(R.id.tv_remove_second_card);
		tvRemoveThirdCard = (TextView) findViewById(R.id.tv_remove_Third_card);

		imvFirstCard.setOnClickListener(this);
		imvSecondCard.setOnClickListener(this);
		imvThirdCard.setOnClickListener(this);
		tvAddSecondCard.setOnClickListener(this);
		tvAddThirdCard.setOnClickListener(this);
		tvUpdateFirstCard.setOnClickListener(this);
		tvUpdateSecondCard.setOnClickListener(this);
		tvUpdateThirdCard.setOnClickListener(this);
		tvRemoveFirstCard.setOnClickListener(this);
		tvRemoveSecondCard.setOnClickListener(this);
		tvRemoveThirdCard.setOnClickListener(this);
	}

	/**
	 * The camera writes here and a gallery picture is copied here, as VaccinationCard does.
	 */
	private void setTempFile()
	{
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			mFileTemp = new File(getExternalFilesDir(null), TEMP_PHOTO_FILE_NAME);
		}
		else
		{
			mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
		}
	}

	/**
	 * Saves the picture InsuranceCardPinchZoomActivity's Done handed back, once.
	 */
	private void saveReturnedCard()
	{
		Intent intent = getIntent();
		if (intent == null || !"bitmap".equals(intent.getStringExtra("bitmap")))
		{
			return;
		}
		int colId = intent.getIntExtra("col_id", 0);
		Bitmap card = profileThumnailBitmap;
		// Cleared first, so the same picture is not saved again by a later start with this intent.
		profileThumnailBitmap = null;
		if (card == null || colId < 1 || colId > CARD_COUNT)
		{
			Log.e(TAG, "Nothing to save for col_id " + colId);
			return;
		}
		Boolean saved = null;
		mTestAdapter = new TestAdapter(AddInsuranceCard.this);
		try
		{
			mTestAdapter.createDatabase();
			// SaveInsuranceCard closes the open handle before it takes a writable one.
			mTestAdapter.open();
			saved = mTestAdapter.SaveInsuranceCard(getCardInByte(card), colId);
			mTestAdapter.close();
		}
		catch (Exception e)
		{
			Log.e(TAG, "Save card " + colId + ": " + e.toString());
		}
		if (saved != null && saved)
		{
			Links.displayToast(getDialogContext(), "Insurance card saved.");
		}
		else
		{
			Links.displayToast(getDialogContext(), "Insurance card not saved.");
		}
	}

	/**
	 * Reads the saved cards from Insurance_table and shows them.
	 */
	private void loadCards()
	{
		hasCard = new boolean[CARD_COUNT + 1];
		cardImages = new Bitmap[CARD_COUNT + 1];
		mTestAdapter = new TestAdapter(AddInsuranceCard.this);
		try
		{
			mTestAdapter.createDatabase();
			mTestAdapter.open();
			Cursor cursor = mTestAdapter.RetrieveInsuranceCard();
			if (cursor.moveToFirst())
			{
				do
				{
					int colId = cursor.getInt(cursor.getColumnIndex("col_id"));
					byte[] image = cursor.getBlob(cursor.getColumnIndex("col_image"));
					if (colId >= 1 && colId <= CARD_COUNT && image != null)
					{
						hasCard[colId] = true;
						cardImages[colId] = BitmapFactory.decodeByteArray(image, 0, image.length);
					}
				} while (cursor.moveToNext());
			}
			cursor.close();
			mTestAdapter.close();
		}
		catch (Exception e)
		{
			Log.e(TAG, "Load cards: " + e.toString());
		}
		showCards();
	}

	/**
	 * The first card's frame is always shown, with the placeholder until a card is saved. A
	 * further card's frame is shown when it is saved; its "add" is offered when the card before
	 * it is saved.
	 */
	private void showCards()
	{
		showCard(1, imvFirstCard, tvUpdateFirstCard, tvRemoveFirstCard);
		showCard(2, imvSecondCard, tvUpdateSecondCard, tvRemoveSecondCard);
		showCard(3, imvThirdCard, tvUpdateThirdCard, tvRemoveThirdCard);
		llFirstCard.setVisibility(View.VISIBLE);
		llSecondCard.setVisibility(hasCard[2] ? View.VISIBLE : View.GONE);
		llThirdCard.setVisibility(hasCard[3] ? View.VISIBLE : View.GONE);
		tvAddSecondCard.setVisibility(!hasCard[2] && hasCard[1] ? View.VISIBLE : View.GONE);
		tvAddThirdCard.setVisibility(!hasCard[3] && hasCard[2] ? View.VISIBLE : View.GONE);
	}

	private void showCard(int colId, ImageView imageView, TextView update, TextView remove)
	{
		if (hasCard[colId] && cardImages[colId] != null)
		{
			imageView.setImageBitmap(cardImages[colId]);
		}
		else
		{
			imageView.setImageResource(R.drawable.insurance_card_placeholder);
		}
		update.setText(hasCard[colId] ? "Update" : "Add Card");
		remove.setVisibility(hasCard[colId] ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v)
	{
		if (v == imvFirstCard)
		{
			openCard(1);
		}
		else if (v == imvSecondCard)
		{
			openCard(2);
		}
		else if (v == imvThirdCard)
		{
			openCard(3);
		}
		else if (v == tvUpdateFirstCard)
		{
			getImageFromCameraGallery(1);
		}
		else if (v == tvAddSecondCard || v == tvUpdateSecondCard)
		{
			getImageFromCameraGallery(2);
		}
		else if (v == tvAddThirdCard || v == tvUpdateThirdCard)
		{
			getImageFromCameraGallery(3);
		}
		else if (v == tvRemoveFirstCard)
		{
			removeCard(1);
		}
		else if (v == tvRemoveSecondCard)
		{
			removeCard(2);
		}
		else if (v == tvRemoveThirdCard)
		{
			removeCard(3);
		}
	}

	/**
	 * A saved card opens in the zoom screen; an empty frame asks for a picture.
	 */
	private void openCard(int colId)
	{
		if (hasCard[colId] && cardImages[colId] != null)
		{
			openInPinchZoom(cardImages[colId], colId);
		}
		else
		{
			getImageFromCameraGallery(colId);
		}
	}

	private void removeCard(final int colId)
	{
		new AlertDialog.Builder(getDialogContext())
				.setMessage("Are you sure you want to remove this card?")
				.setPositiveButton("Ok", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						Boolean deleted = false;
						mTestAdapter = new TestAdapter(AddInsuranceCard.this);
						try
						{
							mTestAdapter.createDatabase();
							deleted = mTestAdapter.deleteInsuranceCard(colId);
							mTestAdapter.close();
						}
						catch (Exception e)
						{
							Log.e(TAG, "Remove card " + colId + ": " + e.toString());
						}
						dialog.dismiss();
						if (deleted != null && deleted)
						{
							Links.displayToast(getDialogContext(), "Insurance card removed.");
						}
						loadCards();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Asks for the picture's source. Index 0 is gallery, 1 is camera, 2 is cancel.
	 */
	private void getImageFromCameraGallery(int colId)
	{
		selectedCardId = colId;
		AlertDialog.Builder menuDialogBuilder = new AlertDialog.Builder(getDialogContext());
		menuDialogBuilder.setTitle(getResources().getString(R.string.choose_image_source));
		CharSequence[] menuItems = { getResources().getString(R.string.gallery),
				getResources().getString(R.string.camera),
				getResources().getString(R.string.cancel) };
		menuDialogBuilder.setItems(menuItems, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int index)
			{
				switch (index)
				{
				case 0:
					dialog.dismiss();
					Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("image/*");
					try
					{
						startActivityForResult(intent, REQUEST_IMAGE_PICK);
					}
					catch (ActivityNotFoundException e)
					{
						Log.e(TAG, "No gallery: " + e.toString());
					}
					break;
				case 1:
					dialog.dismiss();
					takePicture();
					break;
				case 2:
					dialog.dismiss();
					break;
				}
			}
		});
		menuDialogBuilder.show();
	}

	private void takePicture()
	{
		// The manifest declares CAMERA, so the camera intent is refused until it is granted. The
		// request goes through the group, the activity that has a window of its own; the user then
		// chooses Camera again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
		{
			Context context = getDialogContext();
			if (context instanceof Activity)
			{
				((Activity) context).requestPermissions(
						new String[] { Manifest.permission.CAMERA }, REQUEST_IMAGE_CAMERA);
			}
			Links.displayToast(getDialogContext(), "Allow the camera, then choose Camera again.");
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try
		{
			if (mFileTemp.exists())
			{
				mFileTemp.delete();
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
							? FileProvider.getUriForFile(getDialogContext(),
									"com.welsaza.vitalice.fileProvider", mFileTemp)
							: InternalStorageContentProvider.CONTENT_URI);
			intent.putExtra("return-data", true);
			startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
		}
		catch (ActivityNotFoundException e)
		{
			Log.e(TAG, "No camera: " + e.toString());
		}
		catch (Exception e)
		{
			Log.e(TAG, "Camera: " + e.toString());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		Bitmap picture = null;
		switch (requestCode)
		{
		case REQUEST_CODE_TAKE_PICTURE:
			picture = decodeTempFile();
			// A camera that ignores EXTRA_OUTPUT returns a small picture in "data" instead.
			if (picture == null && intent != null && intent.getExtras() != null
					&& intent.getExtras().get("data") instanceof Bitmap)
			{
				picture = (Bitmap) intent.getExtras().get("data");
			}
			break;
		case REQUEST_IMAGE_PICK:
			if (intent == null || intent.getData() == null)
			{
				return;
			}
			try
			{
				try (InputStream inputStream = getContentResolver().openInputStream(intent.getData());
						FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp))
				{
					copyStream(inputStream, fileOutputStream);
				}
				picture = decodeTempFile();
			}
			catch (Exception e)
			{
				Log.e(TAG, "Error while creating temp file", e);
			}
			break;
		default:
			return;
		}
		if (mFileTemp.exists())
		{
			mFileTemp.delete();
		}
		if (picture == null)
		{
			Links.displayToast(getDialogContext(), "The picture could not be read.");
			return;
		}
		if (selectedCardId < 1 || selectedCardId > CARD_COUNT)
		{
			selectedCardId = 1;
		}
		openInPinchZoom(picture, selectedCardId);
	}

	/**
	 * Decodes the temp file, read at a reduced size when it is much larger than the zoom screen
	 * needs.
	 */
	private Bitmap decodeTempFile()
	{
		if (!mFileTemp.exists() || mFileTemp.length() == 0)
		{
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mFileTemp.getPath(), options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= MAX_PICTURE_SIZE
				|| options.outHeight / (sampleSize * 2) >= MAX_PICTURE_SIZE)
		{
			sampleSize *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(mFileTemp.getPath(), options);
	}

	/**
	 * Opens the picture in InsuranceCardPinchZoomActivity inside InsuranceCardGroup, with the
	 * picture as Base64 in "image" and the card's id in "col_id".
	 */
	private void openInPinchZoom(Bitmap picture, int colId)
	{
		if (picture.getWidth() > MAX_PICTURE_SIZE || picture.getHeight() > MAX_PICTURE_SIZE)
		{
			picture = ScalingUtilities.createScaledBitmap(picture, MAX_PICTURE_SIZE,
					MAX_PICTURE_SIZE, ScalingUtilities.ScalingLogic.FIT);
		}
		String img = null;
		try
		{
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			picture.compress(Bitmap.CompressFormat.JPEG, 90, stream);
			img = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
		}
		catch (Exception e)
		{
			Log.e(TAG, "Encode picture: " + e.toString());
			return;
		}
		Intent intent = new Intent(getDialogContext(), InsuranceCardPinchZoomActivity.class)
				.putExtra("image", img).putExtra("col_id", colId);
		View view = InsuranceCardGroup.group.getLocalActivityManager()
				.startActivity("newsdetail", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		InsuranceCardGroup.group.replaceView(view);
	}

	/**
	 * JPEG keeps a screen-sized card well under the size a database row can be read back at.
	 */
	private static byte[] getCardInByte(Bitmap bitmap)
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
		return stream.toByteArray();
	}

	public static void copyStream(InputStream input, OutputStream output) throws IOException
	{
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1)
		{
			output.write(buffer, 0, bytesRead);
		}
	}

	/**
	 * Back switches TabScreen to its first tab, as the other tab screens do.
	 */
	@Override
	public void onBackPressed()
	{
		TabScreen.tabHost.setCurrentTab(0);
	}

	/**
	 * Inside the tab group the parent owns the window, so dialogs and intents use it.
	 */
	public Context getDialogContext()
	{
		Context context;
		if (getParent() != null)
		{
			context = getParent();
		}
		else
		{
			context = this;
		}
		return context;
	}
}
