// Stand-in for MagicIndicator (not served by the registry): a page title that reacts to becoming
// the selected page or losing that state.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /**
     * Lacks the library's onEnter and onLeave scroll callbacks.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
