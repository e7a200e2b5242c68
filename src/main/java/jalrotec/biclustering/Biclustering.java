package jalrotec.biclustering;

import java.util.ArrayList;

/**
 * A list of biclusters, in order. Post-processing edits the list in place.
 */
public class Biclustering
{
	/** The biclusters, in order. */
	protected ArrayList<Bicluster> biclusters;

	/**
	 * @param biclusters The biclusters, in order.
	 */
	public Biclustering(ArrayList<Bicluster> biclusters)
	{
		this.biclusters = biclusters;
	}

	/**
	 * @return The list of biclusters, in order.
	 */
	public ArrayList<Bicluster> getBiclusters()
	{
		return this.biclusters;
	}

	/**
	 * @return The biclusters, in order, as an array.
	 */
	public Bicluster[] getSetOfBiclusters()
	{
		return this.biclusters.toArray(new Bicluster[0]);
	}

	/**
	 * @return The number of biclusters.
	 */
	public int getNumberOfBiclusters()
	{
		return this.biclusters.size();
	}
}
