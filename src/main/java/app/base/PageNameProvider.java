/*
 * Contract for anything that can report a page name as a string.
 */
package app.base;

public interface PageNameProvider {

    String getPageName();

}
