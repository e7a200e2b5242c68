package jalrotec.biclustering;

import java.util.ArrayList;

/**
 * Biclusters found in a discretized expression matrix.
 */
public class BiclusteringInDiscretizedMatrix extends Biclustering
{
	/** The matrix the biclusters were found in. */
	protected DiscretizedExpressionMatrix discretizedExpressionMatrix;

	/**
	 * @param discretizedExpressionMatrix The matrix the biclusters were found in.
	 * @param biclusters The biclusters, in order.
	 */
	public BiclusteringInDiscretizedMatrix(DiscretizedExpressionMatrix discretizedExpressionMatrix, ArrayList<Bicluster> biclusters)
	{
		super(biclusters);
		this.discretizedExpressionMatrix = discretizedExpressionMatrix;
	}

	/**
	 * @return The matrix the biclusters were found in.
	 */
	public DiscretizedExpressionMatrix getDiscretizedExpressionMatrix()
	{
		return this.discretizedExpressionMatrix;
	}
}
