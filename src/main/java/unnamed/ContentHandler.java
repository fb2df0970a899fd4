/*
 * Declares content composition with slot and size tracking, plus a per-item blocking query.
 */
package unnamed;

public interface ContentHandler extends ComposeHandler {
    Object composeContent(ContentOwner owner, SlotHandler slots, SizeTracker realSizeTracker);

    Boolean shouldBlock(ContentItem item);
}
