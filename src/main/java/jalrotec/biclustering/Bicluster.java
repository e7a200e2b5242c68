package jalrotec.biclustering;

/**
 * A bicluster: a set of genes (rows) and a set of conditions (columns).
 */
public class Bicluster
{
	/** Identifier of the bicluster in its biclustering. */
	protected int ID;
	/** Row indices, ascending. */
	protected int[] genes;
	/** Column indices, ascending. */
	protected int[] conditions;

	/**
	 * @param ID Identifier of the bicluster.
	 * @param genes Row indices, ascending.
	 * @param conditions Column indices, ascending.
	 */
	public Bicluster(int ID, int[] genes, int[] conditions)
	{
		this.ID = ID;
		this.genes = genes;
		this.conditions = conditions;
	}

	/**
	 * @return Identifier of the bicluster.
	 */
	public int getID()
	{
		return this.ID;
	}

	/**
	 * @return Row indices, ascending.
	 */
	public int[] getGenes()
	{
		return this.genes;
	}

	/**
	 * @return Column indices, ascending.
	 */
	public int[] getConditions()
	{
		return this.conditions;
	}

	/**
	 * @return Number of genes (rows).
	 */
	public int getNumberOfGenes()
	{
		return this.genes.length;
	}

	/**
	 * @return Number of conditions (columns).
	 */
	public int getNumberOfConditions()
	{
		return this.conditions.length;
	}
}
