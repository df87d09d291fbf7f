/*
 * Holds a fixed rectangle as four float edges that cannot change after construction; the
 * no-argument form sets every edge to zero.
 */
package app.messaging.geometry;

public class Bounds {

	public final float left, top;
	public final float right, bottom;

	public Bounds() {
		this.left = this.top = this.right = this.bottom = 0f;
	}

	/**
	 * Stores each edge as given, with no check that left is at most right or top at most bottom.
	 */
	public Bounds(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
