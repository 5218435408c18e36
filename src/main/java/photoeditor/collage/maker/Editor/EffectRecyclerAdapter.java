/*
 * Shows each drawable in thumbIds as a square thumbnail whose side is size in dp. It marks the one
 * at selectedIndex with selectedColorRes and dims those past unlockedLimit, which ignore taps. A
 * tap first moves the selection and rebinds every item, then calls selectedIndexChangedListener if
 * it is set, and finally calls indexChangedListener.
 */
package photoeditor.collage.maker.Editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A strip of effect thumbnails. The selected one has the selected background colour; a tap on
 * an unlocked item selects it, tells selectedIndexChangedListener and reports the index.
 */
public class EffectRecyclerAdapter extends RecyclerView.Adapter<EffectRecyclerAdapter.ThumbHolder> {
	// With lockExtra only the first items are free; the rest stay locked.
	private static final int FREE_ITEMS = 6;
	public int[] thumbIds;
	public int selectedIndex;
	/**
	 * Last position that accepts taps. It is computed once in the constructor and is not updated
	 * when thumbIds is replaced.
	 */
	public int unlockedLimit;
	public SelectedIndexChangedListener selectedIndexChangedListener;
	private final RecyclerAdapterIndexChangedListener indexChangedListener;
	private final int normalColorRes, selectedColorRes, size;

	public interface SelectedIndexChangedListener {
		void onSelected(int index);
	}

	public interface RecyclerAdapterIndexChangedListener {
		void onIndexChanged(int index);
	}

	public EffectRecyclerAdapter(int[] thumbIds, RecyclerAdapterIndexChangedListener indexChangedListener, int normalColorRes, int selectedColorRes, int size, boolean lockExtra) {
		this.thumbIds = thumbIds;
		this.indexChangedListener = indexChangedListener;
		this.normalColorRes = normalColorRes;
		this.selectedColorRes = selectedColorRes;
		this.size = size;
		// Example: with lockExtra and 17 thumbnails this is min(6, 17) - 1 = 5, so positions 0 to
		// 5 are usable; without lockExtra every position is.
		this.unlockedLimit = lockExtra ? Math.min(FREE_ITEMS, thumbIds.length) - 1 : thumbIds.length - 1;
	}

	public void select(int index) {
		selectedIndex = index;
		// A full rebind is needed because both the old and the new item change background.
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return thumbIds.length;
	}

	@Override
	public void onBindViewHolder(final ThumbHolder holder, final int position) {
		ImageView view = holder.thumbView;
		view.setImageResource(thumbIds[position]);
		view.setBackgroundColor(view.getResources().getColor(position == selectedIndex ? selectedColorRes : normalColorRes, null));
		view.setAlpha(position > unlockedLimit ? 0.4f : 1f);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(position > unlockedLimit)
					return;
				select(position);
				if(selectedIndexChangedListener != null)
					selectedIndexChangedListener.onSelected(position);
				// Called without a null check, so the constructor's listener must not be null.
				indexChangedListener.onIndexChanged(position);
			}
		});
	}

	@Override
	public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView view = new ImageView(parent.getContext());
		// Example: size 60 at density 2.0 gives a 120 px square with 12 px padding on each side.
		int px = Math.round(size * parent.getResources().getDisplayMetrics().density);
		int pad = px / 10;
		view.setLayoutParams(new RecyclerView.LayoutParams(px, px));
		view.setPadding(pad, pad, pad, pad);
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return new ThumbHolder(view);
	}

	public static class ThumbHolder extends RecyclerView.ViewHolder {
		public ImageView thumbView;

		public ThumbHolder(ImageView itemView) {
			super(itemView);
			thumbView = itemView;
		}
	}
}
