/*
 * Binds a list of AlbumImage entries to list rows, each showing the album's name, folder path and
 * cover picture. The constructor reads the display width once and derives square sizes from it.
 * getView inflates a row only when no recycled view is offered, sizes it and keeps its views in an
 * AlbumViewHolder tag. It then fills the texts, starts a Glide load of the cover file and sets a
 * click handler that reports the row position to the listener.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.listener.AlbumClickListener;
import album.AlbumImage;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class AlbumAdapter extends ArrayAdapter<AlbumImage> {

	/**
	 * Set by the owner after construction; while it is null, row clicks do nothing.
	 */
	public AlbumClickListener listener;

	public ArrayList<AlbumImage> items;
	public int imageSize = 0;
	public int iconSize = 0;
	public int layoutRes = R.layout.piclist_row_album;
	public Context context;

	public AlbumAdapter(Context context, ArrayList<AlbumImage> items) {
		super(context, R.layout.piclist_row_album, items);
		this.context = context;
		this.items = items;
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException.
		Activity a = (Activity) context;
		DisplayMetrics metrics = new DisplayMetrics();
		a.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		/* layout dimension */
		imageSize = metrics.widthPixels / 6;
		// Example: a 1080-pixel-wide display gives imageSize 180 and iconSize 45; integer division
		// drops any remainder.
		iconSize = imageSize / 4;
	}

	public static final class AlbumViewHolder {
        public ImageView albumIcon,nextIcon;
        public TextView nameText, pathText;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		final AlbumViewHolder holder;
		// Sizes and holder are set only on first inflation, so recycled rows keep the sizes they
		// were built with.
		if (convertView == null) {
			Context c = context;
			convertView = ((Activity) c).getLayoutInflater().inflate(layoutRes, parent, false);
			holder = new AlbumViewHolder();
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name_album);
			holder.pathText = (TextView) convertView
					.findViewById(R.id.path_album);
			holder.albumIcon = (ImageView) convertView
					.findViewById(R.id.icon_album);
			holder.nextIcon = (ImageView) convertView
					.findViewById(R.id.iconNext);
			RelativeLayout root = convertView.findViewById(R.id.layoutRoot);
			// The row is as tall as its square cover icon.
			root.getLayoutParams().height = imageSize;
			holder.albumIcon.getLayoutParams().width = imageSize;
			holder.albumIcon.getLayoutParams().height = imageSize;
			holder.nextIcon.getLayoutParams().width = iconSize;
			holder.nextIcon.getLayoutParams().height= iconSize;
			convertView.setTag(holder);
		} else {
			// Recycled rows carry the holder stored by setTag in the branch above.
			holder = (AlbumViewHolder) convertView.getTag();
		}
        AlbumImage album = (AlbumImage) items.get(position);

		holder.nameText.setText(album.name);
		holder.pathText.setText(album.folderPath);
		// Shows the default drawable until the cover file has loaded.
		Glide.with(context)
				.load(new File(album.coverPath))
				.placeholder(R.drawable.piclist_icon_default)
				.into(holder.albumIcon);
		// A new handler is set on each bind so the captured position matches the row a recycled
		// view now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null)
					listener.onItemClicked(position);
			}
		});
		return convertView;
	}
}
