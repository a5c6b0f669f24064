/*
 * Shows the device's images from MediaStore in a grid and opens the editor for the one tapped. The
 * adapter is created in onCreate. onCreateView sets the column count from "column" (4 when absent)
 * and queries the image paths synchronously, newest first, leaving out GIFs unless "gif" is true,
 * then hands them to the adapter. Each cell loads its file with Glide, and a tap starts
 * EditImageActivitys with the path in the "SELECTED_PHOTOS" extra.
 */
package photopicker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.collagemakerapp.activities.EditImageActivitys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.SelectionListener;
import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/**
 * The device's photos, newest first, in a grid of the "column" argument's width; GIFs only when
 * the "gif" argument allows them. A tap opens the editor with that photo.
 */
public final class PickerFragment extends Fragment {
    public PhotoAdapter photoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so the same adapter is attached again when the view
        // is recreated.
        photoAdapter = new PhotoAdapter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was given no arguments, so callers must set at
        // least an empty bundle.
        Bundle args = requireArguments();
        RecyclerView grid = (RecyclerView) inflater.inflate(R.layout.picker_fragment, container, false);
        grid.setLayoutManager(new GridLayoutManager(getContext(), args.getInt("column", 4)));
        grid.setAdapter(photoAdapter);
        // The query runs each time the view is created, and its result replaces the adapter's
        // list.
        photoAdapter.setPhotos(queryPhotos(requireContext(), args.getBoolean("gif")));
        return grid;
    }

    /** The paths of the photos in MediaStore, newest first. */
    public static List<String> queryPhotos(Context context, boolean withGif) {
        List<String> paths = new ArrayList<>();
        // Without GIFs the query keeps only rows whose MIME type is not image/gif; with GIFs the
        // null selection returns every image.
        String selection = withGif ? null : MediaStore.Images.Media.MIME_TYPE + " != ?";
        String[] selectionArgs = withGif ? null : new String[]{"image/gif"};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty, and try-with-resources closes the cursor when
            // the loop ends.
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA, the file path, which is the only column in the projection.
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
        public SelectionListener selectionListener;
        private final List<String> photos = new ArrayList<>();

        void setPhotos(List<String> paths) {
            // The adapter keeps its own copy, so later changes to the caller's list do not show in
            // the grid.
            photos.clear();
            photos.addAll(paths);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String path = photos.get(position);
            Glide.with(holder.image).load(new File(path)).into(holder.image);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), EditImageActivitys.class);
                // The path captured when this cell was bound goes to the editor as a single string
                // extra.
                intent.putExtra("SELECTED_PHOTOS", path);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        public final class Holder extends RecyclerView.ViewHolder {
            final ImageView image;

            Holder(View view) {
                super(view);
                image = view.findViewById(R.id.image);
            }
        }
    }
}
