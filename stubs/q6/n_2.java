// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: the client that builds ad loaders.
package q6;

public final class n_2 {
}
