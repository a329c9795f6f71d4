/*
 * Plays back the recorded audio whose location is in `Audio.outputFile`, using one MediaPlayer
 * driven by a play/pause toggle. Turning the toggle on runs setDataSource, prepare and start.
 * Turning it off, reaching the end of playback, pressing back or stopping the screen resets the
 * player and returns the toggle to its play state. Each reset puts the player back in its idle
 * state, so the next play can set a data source again. onDestroy releases the player.
 */
package com.welsaza;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.IOException;

public class Voice_Overview extends Activity
{
	LinearLayout mButtonVoice;
	 private MediaRecorder myAudioRecorder;
	 private Audio mAudio;
	 private String outputFile = null;
	 MediaPlayer mpPlayer;
	 ToggleButton mplaypausebutn;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice_overview);
		
		mplaypausebutn = (ToggleButton)findViewById(R.id.play_pause_butn);
		
		mButtonVoice = (LinearLayout)findViewById(R.id.backbutton);
		mButtonVoice.setOnClickListener(new View.OnClickListener() 
		{ 
			@Override 
			public void onClick(View v) 
			{ 
				Voice_Overview.this.finish();

			} 
		});
		
		mpPlayer = new MediaPlayer();

		// When playback ends, the toggle is unchecked and shows the play icon, and the player is
		// reset so a later play can call setDataSource again.
		mpPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				mplaypausebutn.setBackgroundResource(R.drawable.play_icon);			
				mplaypausebutn.setChecked(false);
				
				try
				{
					mpPlayer.reset();
					mp.reset();
				}
				catch(IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch(IllegalStateException e)
				{
					e.printStackTrace(); 
				}
				
			}
		});
	}
	/**
	 * Reads the toggle's new checked state to decide between starting and stopping playback.
	 */
	public void onToggleClicked(View view) 
	{
	    // Is the toggle on?
	    boolean on = ((ToggleButton) view).isChecked();
	    
	    if (on) 
	    {
	    	// Play the recorded audio
	    	Uri uri = Uri.parse(Audio.outputFile);
	    	mpPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	    	
			try 
			{
				mpPlayer.setDataSource(getApplicationContext(),uri);
			} 
			catch (IllegalArgumentException | SecurityException | IllegalStateException e) 
			{
				 // On any failure the player is reset and the toggle unchecked, so the control
				 // again shows a stopped state.
				 Toast.makeText(getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
				 mpPlayer.reset();
				 mplaypausebutn.setChecked(false);
				 return;
			}
			catch (IOException e) 
			{
				e.printStackTrace();
				mpPlayer.reset();
				mplaypausebutn.setChecked(false);
				return;
			}
			
			try 
			{
				// Prepares synchronously, so the file is read before start is called.
				mpPlayer.prepare();
			}
			catch (IllegalStateException | IOException e)
			{
				 Toast.makeText(getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
				 mpPlayer.reset();
				 mplaypausebutn.setChecked(false);
				 return;
			}
			mpPlayer.start();
			
			mplaypausebutn.setBackgroundResource(R.drawable.pause_icon);	
	    } 
	    else 
	    {
	    	// Stop playback
	    	if (mpPlayer.isPlaying())
	    	{
	    		mpPlayer.stop();
			}	        
	    	mpPlayer.reset();
	    
			mplaypausebutn.setBackgroundResource(R.drawable.play_icon);		 
	    }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Build.VERSION.SDK is a string, so it is parsed. Below API level 5, which has no
		// onBackPressed callback, an unrepeated back key is routed to onBackPressed by hand.
		if (Integer.parseInt(Build.VERSION.SDK) < 5
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
		// Playback is stopped and the toggle restored before finishing; the default back handling
		// is not called.
		if(mpPlayer.isPlaying())
    	{
			mpPlayer.stop();
			mpPlayer.reset();
			
			mplaypausebutn.setChecked(false);
			mplaypausebutn.setBackgroundResource(R.drawable.play_icon);	
		}
		
		Voice_Overview.this.finish();
	}
	@Override
	protected void onDestroy()
	{
		// Releases the player before the base class tears the activity down.
		mpPlayer.release();
		super.onDestroy();
	}
	@Override
	protected void onStop()
	{
		super.onStop();
		// Playback does not continue after the screen is no longer visible.
		if (mpPlayer.isPlaying())
    	{
			mpPlayer.stop();
    		mpPlayer.reset();
    		
    		mplaypausebutn.setChecked(false);
			mplaypausebutn.setBackgroundResource(R.drawable.play_icon);	
		}        
	}
}
