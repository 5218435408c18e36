/*
 * Stores the confirmed tilt settings on the effect fragment before starting its render, then
 * removes the panel fragment and clears the reference to it.
 */
package photoeditor.collage.maker.Editor;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import photoeditor.collage.maker.Utils.collage.TiltContext;
import photoeditor.collage.maker.Utils.collage.TiltFragment;

/**
 * Takes the tilt panel's answer: OK keeps the placed band and renders again; both close the panel.
 */
public class TiltPanelListener implements TiltFragment.TiltListener {
	public final ImageEffectFragment fragment;
	public final FragmentManager fragmentManager;

	public TiltPanelListener(ImageEffectFragment fragment, FragmentManager fragmentManager) {
		this.fragment = fragment;
		this.fragmentManager = fragmentManager;
	}

	@Override
	public void onTiltDone(TiltContext tiltContext) {
		// Set before startAdjustmentTask so the render reads the new band.
		fragment.parameters.tiltContext = tiltContext;
		fragment.startAdjustmentTask();
		close();
	}

	@Override
	public void onTiltCancelled() {
		close();
	}

	private void close() {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.remove(fragment.tiltFragment);
		// Allowing state loss lets the panel close even after the activity has saved its state.
		// close needs fragment.tiltFragment to be non-null.
		ft.commitAllowingStateLoss();
		fragment.tiltFragment = null;
	}
}
