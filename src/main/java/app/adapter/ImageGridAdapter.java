/*
 * Binds AlbumImage entries to square grid cells, three per display width, each showing the entry's
 * cover image and a click overlay view. getView inflates and sizes a cell only when no recycled
 * view is given, and keeps the two image views in an ImageViewHolder tag. It then loads the cover
 * path with Glide and attaches a click handler that passes the AlbumImage itself, not its
 * position, to the listener.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.listener.ImageClickListener;
import album.AlbumImage;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class ImageGridAdapter extends ArrayAdapter<AlbumImage> {

	/**
	 * While null, cell clicks are ignored.
	 */
	public ImageClickListener listener;

	public int itemSize = 0;
	public int layoutRes = R.layout.piclist_row_list_album;
	public ArrayList<AlbumImage> items;
	public Context context;

	public ImageGridAdapter(Context context, ArrayList<AlbumImage> items) {
		super(context, R.layout.piclist_row_list_album, items);
		this.context = context;
		this.items = items;
		// Requires an Activity; other contexts fail this cast.
		Activity a = (Activity) context;
		DisplayMetrics metrics = new DisplayMetrics();
		// The cell size below is a third of the width, e.g. 1080 pixels gives 360-pixel cells.
		a.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		/* layout dimension */
		itemSize = metrics.widthPixels / 3;
	}

	public static final class ImageViewHolder {
		public ImageView imageView, clickOverlay;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
			holder = new ImageViewHolder();
			holder.imageView = convertView.findViewById(R.id.imageItem);
			holder.clickOverlay = convertView.findViewById(R.id.click);
			RelativeLayout root = convertView.findViewById(R.id.layoutRoot);
			root.getLayoutParams().height = itemSize;
			holder.imageView.getLayoutParams().width = itemSize;
			holder.imageView.getLayoutParams().height = itemSize;
			// The overlay matches the image size so it spans the whole cell.
			holder.clickOverlay.getLayoutParams().width = itemSize;
			holder.clickOverlay.getLayoutParams().height = itemSize;
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

        AlbumImage image = items.get(position);
		// The cover path is passed as a string here, while the album adapter wraps it in a File.
		Glide.with(context)
				.load(image.coverPath)
				.placeholder(R.drawable.piclist_icon_default)
				.into(holder.imageView);

		// Rebinding on every call keeps the captured image in step with the cell a recycled view
		// now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null)
					listener.onItemClicked(image);
			}
		});
		return convertView;
	}
}
