/*
 * Handles a tap on the weekly plan card by writing "weekly" into slot 0 of a caller-supplied
 * String array and restyling three cards so only the tapped one looks selected. The array is a
 * mutable holder, so any code holding the same array sees the choice, and PurchaseClickListener
 * branches on this exact string.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import photogrid.collagemaker.photoeditor.piccollage.frame.layout.squarefit.R;

public final class WeeklyPlanClickListener implements View.OnClickListener {
    /**
     * Only index 0 is used; an empty array makes onClick throw ArrayIndexOutOfBoundsException
     * before any view is touched.
     */
    public final String[] selectedPkg;
    public final RelativeLayout selectedCard;
    public final Context context;
    public final TextView selectedTitle;
    public final TextView selectedSubtitle;
    /**
     * card1 and card2, with their texts, are the two other cards, and every click puts them back
     * in the unselected look.
     */
    public final RelativeLayout card1;
    public final TextView card1Title;
    public final TextView card1Subtitle;
    public final RelativeLayout card2;
    public final TextView card2Title;
    public final TextView card2Subtitle;

    public WeeklyPlanClickListener(String[] selectedPkg, RelativeLayout selectedCard, Context context,
            TextView selectedTitle, TextView selectedSubtitle, RelativeLayout card1, TextView card1Title, TextView card1Subtitle,
            RelativeLayout card2, TextView card2Title, TextView card2Subtitle) {
        this.selectedPkg = selectedPkg;
        this.selectedCard = selectedCard;
        this.context = context;
        this.selectedTitle = selectedTitle;
        this.selectedSubtitle = selectedSubtitle;
        this.card1 = card1;
        this.card1Title = card1Title;
        this.card1Subtitle = card1Subtitle;
        this.card2 = card2;
        this.card2Title = card2Title;
        this.card2Subtitle = card2Subtitle;
    }

    @Override
    public void onClick(View v) {
        String[] selectedPkg = this.selectedPkg;
        View selectedCard = this.selectedCard;
        Context context = this.context;
        TextView selectedTitle = this.selectedTitle;
        TextView selectedSubtitle = this.selectedSubtitle;
        View card1 = this.card1;
        TextView card1Title = this.card1Title;
        TextView card1Subtitle = this.card1Subtitle;
        View card2 = this.card2;
        TextView card2Title = this.card2Title;
        TextView card2Subtitle = this.card2Subtitle;
        // Example: tapping here after the monthly card turns {"monthly"} into {"weekly"}, so the
        // purchase button then takes its weekly branch.
        selectedPkg[0] = "weekly";
        // A filled border and white text mark the selected card, and the others get the outline
        // border and black text, so repeated taps leave the same state.
        selectedCard.setBackground(context.getResources().getDrawable(R.drawable.border_inapp_filled));
        selectedTitle.setTextColor(context.getResources().getColor(android.R.color.white));
        selectedSubtitle.setTextColor(context.getResources().getColor(android.R.color.white));
        // The next line replaces the null background, so the card always ends with the outline
        // border.
        card1.setBackground(null);
        card1.setBackground(context.getResources().getDrawable(R.drawable.border_inapp));
        card1Title.setTextColor(context.getResources().getColor(android.R.color.black));
        card1Subtitle.setTextColor(context.getResources().getColor(android.R.color.black));
        card2.setBackground(null);
        card2.setBackground(context.getResources().getDrawable(R.drawable.border_inapp));
        card2Title.setTextColor(context.getResources().getColor(android.R.color.black));
        card2Subtitle.setTextColor(context.getResources().getColor(android.R.color.black));
    }
}
