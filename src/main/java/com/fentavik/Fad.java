/*
 * Empty implementation of tower.LifeCycle: every callback, showFullad and the handler's message
 * switch do nothing.
 */
package com.fentavik;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.fentavik.tower.tower;

public class Fad implements tower.LifeCycle{
	/**
	 * Built without a Looper argument, so it binds to the looper of the thread that creates the
	 * Fad, which must have one.
	 */
	Handler adHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			default:
				break;
			}
		}
	};

	public void showFullad() {
	}

	@Override
	public void Create() {
		
	}

	@Override
	public void Start() {
	}

	@Override
	public void Restart() {
	}

	@Override
	public void Resume() {
	}

	@Override
	public void Pause() {
	}

	@Override
	public void Stop() {
	}

	@Override
	public void Destory() {
	}

	@Override
	public void ActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
}
