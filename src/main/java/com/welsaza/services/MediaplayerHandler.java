/*
 * Plays app sounds. One looping background track is created by startMusic and stopped and released
 * by stopMediaPlayer, with newCheck tracking whether it is playing. One-shot click sounds release
 * themselves when they finish playing.
 */
package com.welsaza.services;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaplayerHandler {
	
	MediaPlayer mediaPlayer;
	MediaPlayer mediaPlayer3;
	MediaPlayer mediaPlayer4;
	
	/**
	 * Static, so it is shared by every instance. It is true from startMusic until stopMediaPlayer
	 * releases the track.
	 */
	public static boolean newCheck;
	
	/*----------------Start looping music------------------------*/
	public void startMusic(Context c,int songName){
		newCheck = true;
		// Each call creates a new player and overwrites the field; only the newest one can be
		// stopped by stopMediaPlayer.
		mediaPlayer = MediaPlayer.create(c, songName);
		mediaPlayer.setLooping(true);
		mediaPlayer.start();
		
	}
	/*----------------Stop looping music-------------------------*/
	public void stopMediaPlayer(){
		if (mediaPlayer != null) {
			newCheck = false;
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	/*--------------------Start ButtonClick Music----------------------*/
	public void startButtonClickMusic(Context c,int songName){
		mediaPlayer3 = MediaPlayer.create(c, songName);
		mediaPlayer3.setLooping(false);
		mediaPlayer3.start();
		
		mediaPlayer3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				if(mp != null){
					mp.stop();
					mp.release();
					// Clears the field only if it still refers to this player, because a later
					// click may have replaced it.
					if(mediaPlayer3 == mp){
						mediaPlayer3 = null;
					}
				}
			}
		});
	}
	
}
