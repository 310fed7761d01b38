// Stand-in for the cocos2d-x engine's activity: nothing renders, and the view's queue is the GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	private Cocos2dxGLSurfaceView glSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		glSurfaceView = onCreateView();
		setContentView(glSurfaceView);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	/** With no GL thread here, the runnable is posted to the view, so it runs later and in order. */
	public void runOnGLThread(Runnable runnable) {
		glSurfaceView.post(runnable);
	}
}
