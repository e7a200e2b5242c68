package jalrotec.biclustering;

import java.util.ArrayList;

/**
 * Post-processing of any biclustering.
 */
public class PostProcessedBiclustering
{
	/**
	 * Keeps, in list order, each bicluster unless an already kept one covers more than
	 * maxOverlap of its cells: |I &cap; Ik| |J &cap; Jk| / (|I| |J|).
	 *
	 * @param bic The biclustering, edited in place.
	 * @param maxOverlap Largest share of a bicluster's cells that a kept one may cover.
	 */
	public static void filter_OVERLAPPING_ROWS_COLUMNS(Biclustering bic, float maxOverlap)
	{
		ArrayList<Bicluster> kept = new ArrayList<Bicluster>();
		for (Bicluster b : bic.getBiclusters())
		{
			boolean overlapping = false;
			for (int k=0; k<kept.size() && !overlapping; k++)
			{
				double cells = (double)intersection(b.getGenes(), kept.get(k).getGenes())*intersection(b.getConditions(), kept.get(k).getConditions());
				overlapping = cells/((double)b.getNumberOfGenes()*b.getNumberOfConditions()) > maxOverlap;
			}
			if (!overlapping)
				kept.add(b);
		}
		bic.getBiclusters().clear();
		bic.getBiclusters().addAll(kept);
	}

	/** Number of elements two ascending arrays share. */
	private static int intersection(int[] a, int[] b)
	{
		int n = 0;
		for (int i=0, j=0; i<a.length && j<b.length; )
		{
			if (a[i] < b[j])
				i++;
			else if (a[i] > b[j])
				j++;
			else
			{
				n++;
				i++;
				j++;
			}
		}
		return n;
	}
}
