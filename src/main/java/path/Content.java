package path;

import java.util.List;

/** A part of a shape layer, told which parts come before and after it. */
public interface Content {
    /**
     * Called with the contents before and after this one in its layer.
     */
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
