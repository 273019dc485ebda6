/*
 * Empty abstract base; subclasses must supply every CommandHandler method themselves.
 */
package ad.interstitial;

public abstract class AbstractCommandHandler implements CommandHandler{
}
