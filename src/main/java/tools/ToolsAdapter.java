/*
 * Shows the editor's tools as rows built from three parallel arrays indexed by adapter position,
 * and reports the tapped tool to the listener.
 */
package tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

/** The editor's tool list: an icon and a name per tool; a tap selects the tool. */
public final class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolHolder> {
    /**
     * TOOLS, NAMES and ICONS must keep the same length and order, since position i takes the tool,
     * label and icon at index i; there are 13 of each, and EditTool values without an entry here,
     * such as NONE and the RESERVED ones, never appear.
     */
    private static final EditTool[] TOOLS = {EditTool.BRUSH, EditTool.TEXT, EditTool.FILTER, EditTool.EFFECT,
            EditTool.STICKER, EditTool.ADJUST, EditTool.OVERLAY, EditTool.INSTA, EditTool.BLACK_AND_WHITE, EditTool.BLUR,
            EditTool.MOSAIC, EditTool.BEAUTY, EditTool.COLOR_SPLASH};
    private static final String[] NAMES = {"Brush", "Text", "Filter", "Effect", "Sticker", "Adjust", "Overlay", "Insta",
            "B&W", "Blur", "Mosaic", "Beauty", "Splash"};
    private static final int[] ICONS = {R.drawable.ic_tool_brush, R.drawable.ic_tool_text, R.drawable.ic_tool_filter,
            R.drawable.ic_tool_effect, R.drawable.ic_tool_sticker, R.drawable.ic_tool_adjust, R.drawable.ic_tool_overlay,
            R.drawable.ic_tool_insta, R.drawable.ic_tool_black_and_white, R.drawable.ic_tool_blur, R.drawable.ic_tool_mosaic,
            R.drawable.ic_tool_beauty, R.drawable.ic_tool_splash};

    private final Context context;
    private final Listener listener;

    public ToolsAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ToolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolHolder(LayoutInflater.from(context).inflate(R.layout.row_editing_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(ToolHolder holder, int position) {
        holder.icon.setImageResource(ICONS[position]);
        holder.name.setText(NAMES[position]);
        // The tool is looked up from the holder's position at click time rather than the bound
        // position, so the row's current item is reported.
        holder.itemView.setOnClickListener(v -> listener.onToolSelected(TOOLS[holder.getAdapterPosition()]));
    }

    @Override
    public int getItemCount() {
        // The row count comes from TOOLS alone; a shorter NAMES or ICONS would fail on bind.
        return TOOLS.length;
    }

    /** Told the tool the user picks. */
    public interface Listener {
        void onToolSelected(EditTool tool);
    }

    static final class ToolHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ToolHolder(View view) {
            super(view);
            // Views are found by the ids of the row layout, once per holder.
            icon = view.findViewById(R.id.imgToolIcon);
            name = view.findViewById(R.id.txtTool);
        }
    }
}
