/*
 * Factory a banner calls to get a new page ViewHolder.
 */
package lib.base.kit.widget.banner;

import lib.common.base.widget.banner.ViewHolder;

/**
 * Makes the holders of a ConvenientBanner's pages of data type T.
 */
public interface PageFactory<T> {

    ViewHolder createHolder();
}
