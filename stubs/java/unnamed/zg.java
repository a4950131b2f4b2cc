package unnamed;

/**
 * Stands in for the AdMob SDK's FullScreenContentCallback under its obfuscated name (not served):
 * i() dismissed, j(q1) failed to show, l() showed.
 */
public abstract class zg {
    public abstract void i();

    public abstract void j(q1 error);

    public abstract void l();
}
