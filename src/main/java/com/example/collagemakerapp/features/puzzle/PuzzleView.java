/*
 * Keeps a layout, the area shapes built from it at the current size, and the pieces in order, with
 * piece i placed in area i. setPuzzleLayout and onSizeChanged rebuild the areas and re-place every
 * piece, so the order that swaps leave in pieces survives, while moved edges and dragged offsets
 * are reset. At ACTION_DOWN a gesture is bound either to an inner edge or to a piece. Neighbouring
 * areas share EdgeHandle objects, so moving one edge reshapes both sides.
 */
package com.example.collagemakerapp.features.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.ui.shape.EdgeHandle;
import app.ui.shape.EditableRectShape;

/**
 * Shows a collage: each photo (piece) fills its area of the layout. Dragging inside an area moves
 * its photo; dropping it on another area swaps the two photos; dragging an edge between areas
 * resizes them.
 */
public class PuzzleView extends View {
    /**
     * A touch closer than 24 pixels to an inner edge grabs the edge instead of the photo.
     */
    private static final float EDGE_SLOP = 24f;
    /**
     * The smallest width or height, in pixels, that an edge drag may leave an area.
     */
    private static final float MIN_AREA = 48f;

    public PuzzleLayout puzzleLayout;
    public final List<EditableRectShape> areas = new ArrayList<>();
    public final List<Piece> pieces = new ArrayList<>();
    public Piece handlingPiece;
    public Piece previousHandlingPiece;
    public Piece replacePiece;
    public EdgeHandle handlingLine;
    /**
     * Refilled by every edge move with the pieces whose area contains the moved edge.
     */
    public final List<Piece> needChangePieces = new ArrayList<>();
    /**
     * Applied to each area only when the areas are built, so a later change takes effect at the
     * next rebuild.
     */
    public float piecePadding = 4f;
    private float lastX;
    private float lastY;
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(4f);
        selectionPaint.setColor(Color.parseColor("#E91E63"));
    }

    /** A photo in an area, placed by its matrix. */
    public static final class Piece {
        public final Bitmap bitmap;
        public final Matrix matrix = new Matrix();
        public EditableRectShape area;

        Piece(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** Scales the photo to cover its area, centred. */
        void fill() {
            RectF rect = area.getRect();
            // The larger ratio makes the photo cover the area. For example, a 1000 by 500 photo in
            // a 300 by 300 area gets max(0.3, 0.6) = 0.6, becomes 600 by 300 and is centred, so
            // 150 pixels on each side fall outside and are clipped in onDraw.
            float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(rect.centerX() - bitmap.getWidth() * scale / 2f, rect.centerY() - bitmap.getHeight() * scale / 2f);
        }
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        this.puzzleLayout = layout;
        layoutAreas();
    }

    /** Adds a photo to the next empty area. */
    public void addPiece(Bitmap bitmap) {
        // Pieces beyond the number of areas get a null area and are neither drawn nor touchable.
        pieces.add(new Piece(bitmap));
        placePieces();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            pieces.add(new Piece(bitmap));
        }
        placePieces();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutAreas();
    }

    private void layoutAreas() {
        areas.clear();
        // Before the first layout pass the view has zero size, so areas stay empty and no piece
        // gets an area until onSizeChanged runs.
        if (puzzleLayout != null && getWidth() > 0 && getHeight() > 0) {
            areas.addAll(puzzleLayout.getAreas(getWidth(), getHeight()));
            for (EditableRectShape area : areas) {
                area.setPadding(piecePadding);
            }
        }
        placePieces();
    }

    private void placePieces() {
        for (int i = 0; i < pieces.size(); i++) {
            Piece piece = pieces.get(i);
            // Areas are assigned by index, so the order of pieces decides which photo sits where.
            piece.area = i < areas.size() ? areas.get(i) : null;
            if (piece.area != null) {
                piece.fill();
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Piece piece : pieces) {
            if (piece.area == null) {
                continue;
            }
            canvas.save();
            // The clip keeps a photo that overflows its area from drawing over its neighbours.
            canvas.clipRect(piece.area.getRect());
            canvas.drawBitmap(piece.bitmap, piece.matrix, null);
            canvas.restore();
        }
        // The selection outline is drawn after all photos, so it stays on top.
        if (handlingPiece != null && handlingPiece.area != null) {
            canvas.drawRect(handlingPiece.area.getRect(), selectionPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // Edges take priority; a piece is looked up only when no inner edge is near the
                // touch.
                handlingLine = findInnerEdge(x, y);
                handlingPiece = handlingLine == null ? findPiece(x, y) : null;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingLine != null) {
                    moveEdge(handlingLine, x, y);
                } else if (handlingPiece != null) {
                    // Moves only the photo inside its area by the finger's delta; the area itself
                    // stays put.
                    handlingPiece.matrix.postTranslate(x - lastX, y - lastY);
                    Piece under = findPiece(x, y);
                    // Tracks the piece under the finger, cleared while the finger is back over the
                    // dragged piece's own area.
                    replacePiece = under != handlingPiece ? under : null;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing over another piece swaps the two. handlingPiece is not cleared, so its
                // selection outline stays after the gesture.
                if (handlingPiece != null && replacePiece != null) {
                    swap(handlingPiece, replacePiece);
                }
                previousHandlingPiece = handlingPiece;
                replacePiece = null;
                handlingLine = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private Piece findPiece(float x, float y) {
        for (Piece piece : pieces) {
            if (piece.area != null && piece.area.contains(x, y)) {
                return piece;
            }
        }
        return null;
    }

    /** An edge between two areas near the point, or null. */
    private EdgeHandle findInnerEdge(float x, float y) {
        for (EditableRectShape area : areas) {
            RectF rect = area.getRect();
            if (y >= rect.top && y <= rect.bottom) {
                if (isInner(area.leftHandle) && Math.abs(x - area.leftHandle.maxX()) < EDGE_SLOP) {
                    return area.leftHandle;
                }
                if (isInner(area.rightHandle) && Math.abs(x - area.rightHandle.minX()) < EDGE_SLOP) {
                    return area.rightHandle;
                }
            }
            if (x >= rect.left && x <= rect.right) {
                if (isInner(area.topHandle) && Math.abs(y - area.topHandle.maxY()) < EDGE_SLOP) {
                    return area.topHandle;
                }
                if (isInner(area.bottomHandle) && Math.abs(y - area.bottomHandle.minY()) < EDGE_SLOP) {
                    return area.bottomHandle;
                }
            }
        }
        return null;
    }

    private boolean isInner(EdgeHandle edge) {
        boolean vertical = edge.getDirection() == EdgeHandle.VERTICAL;
        float position = vertical ? edge.start.x : edge.start.y;
        // Frame edges sit at 0 or at the full width or height, and the half-pixel margin excludes
        // them without exact float comparison. In a 600-wide view an edge at 300 is inner, one at
        // 0 or 600 is not.
        return position > 0.5f && position < (vertical ? getWidth() : getHeight()) - 0.5f;
    }

    /** Moves an edge to the point, keeping every area it bounds at least MIN_AREA wide. */
    private void moveEdge(EdgeHandle edge, float x, float y) {
        boolean vertical = edge.getDirection() == EdgeHandle.VERTICAL;
        float target = vertical ? x : y;
        float low = 0;
        float high = vertical ? getWidth() : getHeight();
        // Bounds come from every area on either side of the edge. For example, in a 600-wide view
        // with neighbours spanning 0 to 300 and 300 to 600, low is 48 and high 552, so a drag to
        // 590 stops at 552.
        for (EditableRectShape area : areas) {
            if (vertical && area.rightHandle == edge) {
                low = Math.max(low, area.leftHandle.maxX() + MIN_AREA);
            } else if (vertical && area.leftHandle == edge) {
                high = Math.min(high, area.rightHandle.minX() - MIN_AREA);
            } else if (!vertical && area.bottomHandle == edge) {
                low = Math.max(low, area.topHandle.maxY() + MIN_AREA);
            } else if (!vertical && area.topHandle == edge) {
                high = Math.min(high, area.bottomHandle.minY() - MIN_AREA);
            }
        }
        // Clamps the target between the bounds; if low exceeds high, low wins.
        float position = Math.max(low, Math.min(high, target));
        // Both endpoints move so the edge stays straight, and every area holding this handle
        // object sees the new position.
        if (vertical) {
            edge.start.x = position;
            edge.end.x = position;
        } else {
            edge.start.y = position;
            edge.end.y = position;
        }
        needChangePieces.clear();
        for (Piece piece : pieces) {
            if (piece.area != null && piece.area.containsHandle(edge)) {
                needChangePieces.add(piece);
                // Refitting the affected photos resets any offset they had been dragged by.
                piece.fill();
            }
        }
    }

    private void swap(Piece first, Piece second) {
        // The areas are exchanged and both photos refitted, then the list entries are swapped, so
        // a later placePieces still puts each photo back in the area it was dropped into.
        EditableRectShape area = first.area;
        first.area = second.area;
        second.area = area;
        first.fill();
        second.fill();
        int i = pieces.indexOf(first);
        int j = pieces.indexOf(second);
        pieces.set(i, second);
        pieces.set(j, first);
    }
}
