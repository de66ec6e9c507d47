/*
 * Creates its LazyContent only when first needed. getContent calls ensureContent, which builds the
 * content once and passes this holder to it. dispatch needs getContent or ensureContent to have
 * run first, because until then content is null.
 */
package unnamed;

final class LazyContentHolder implements ContentProvider {
    public LazyContent content;

    public LazyContentHolder() {
        this.content = null;
    }

    @Override
    public final Content getContent() {
        ensureContent();
        return this.content;
    }

    final void dispatch(ContentEvent event) {
        this.content.dispatch(event);
    }

    final void ensureContent() {
        if (this.content == null) {
            this.content = new LazyContent(this);
        }
    }
}
