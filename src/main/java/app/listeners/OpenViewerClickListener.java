/*
 * Click listener for one MyAppScreen image that opens ViewScreen at that item. It turns every
 * element of screen.images into a string with toString, then starts ViewScreen from the holder's
 * context with the position, a preview extra of no and the string list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.collagemakerapp.activities.MyAppScreen;
import com.example.collagemakerapp.activities.ViewScreen;

import java.util.ArrayList;

public final class OpenViewerClickListener implements View.OnClickListener {
    public final MyAppScreen screen;
    public final MyAppScreen.ImageAdapter holder;
    public final int position;


    public OpenViewerClickListener(MyAppScreen screen, MyAppScreen.ImageAdapter holder, int position) {
        this.screen = screen;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The list keeps the order of screen.images, so position refers to the same item in
        // ViewScreen.
        ArrayList arrayList = new ArrayList();
        int size = screen.images.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(screen.images.get(i).toString());
        }
        Intent intent = new Intent(holder.context, ViewScreen.class);
        // position is passed without a check against the list size.
        intent.putExtra("position", position);
        intent.putExtra("preview", "no");
        intent.putStringArrayListExtra("list", arrayList);
        holder.context.startActivity(intent);
    }
}
