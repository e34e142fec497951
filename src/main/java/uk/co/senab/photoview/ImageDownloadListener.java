/*
 * Declares an interface whose implementers supply one no-argument void method.
 */
package uk.co.senab.photoview;

public interface ImageDownloadListener {
    public void a();
}
