/*
 * Empty interface: it declares no methods, so implementing it adds no obligations.
 */
package sdk.listener;

public interface Observer2 {
}
