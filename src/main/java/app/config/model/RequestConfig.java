/*
 * A mutable holder for request settings: title, count, height, width, author, URL and timeout,
 * each with a plain getter and setter. Ints start at 0 and strings at null until set.
 */
package app.config.model;

public class RequestConfig {
   private String title;
   private int count;
   private int height;
   private int width;
   private String author;
   private String url;
   private int timeout;

   public int getTimeout() {
      return timeout;
   }

   public String getTitle() {
      return title;
   }

   public int getCount() {
      return count;
   }

   /**
    * No range check: negative or zero sizes are stored as given.
    */
   public void setWidth(int w) {
      width = w;
   }

   public int getHeight() {
      return height;
   }

   public int getWidth() {
      return width;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public void setHeight(int h) {
      height = h;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public String getUrl() {
      return this.url;
   }

   public void setCount(int c) {
      count = c;
   }

   public void setAuthor(String a) {
      author = a;
   }

   public String getAuthor() {
      return author;
   }

   public void setTimeout(int timeout) {
      this.timeout = timeout;
   }
}
