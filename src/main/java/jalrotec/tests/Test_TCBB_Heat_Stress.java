package jalrotec.tests;

import jalrotec.biclustering.CCC_Bicluster;
import jalrotec.biclustering.CCC_Biclustering;
import jalrotec.biclustering.DiscretizedExpressionMatrix;
import jalrotec.biclustering.ExpressionMatrix;
import jalrotec.biclustering.PostProcessedBiclustering;
import jalrotec.biclustering.PostProcessedBiclusteringInDiscretizedMatrix;
import jalrotec.biclustering.PreProcessedExpressionMatrix;

/** 
 * This class contains code to compute statistically significant CCC-biclusters 
 * in the heat stress expression data matrix. 
 * 
 */
public class Test_TCBB_Heat_Stress
{
	/**
	 * This method contains code to compute statistically significant CCC-biclusters 
	 * in the heat stress expression data matrix. 
	 * 
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception
	{		
		// FILE WITH YEAST HEAT STRESS EXPRESSION DATA MATRIX
		ExpressionMatrix m = new ExpressionMatrix("heat_stress.txt", '\t', "YEAST", 
														"GENE ID", "cDNA");
		System.out.println("*BEGIN* COMPUTING MAXIMAL CCC-BICLUSTERS");
		
		/** STEP 1: DISCRETIZE GENE EXPRESSION MATRIX **/

		// REMOVE GENES WITH MISSING VALUES AND NORMALIZE BY GENE
		PreProcessedExpressionMatrix pm = new PreProcessedExpressionMatrix(m);
		pm.removeGenesWithMissingValues();
		pm.normalizeGeneExpressionMatrixByGene();
		
		// DISCRETIZE MATRIX
		DiscretizedExpressionMatrix dm = new DiscretizedExpressionMatrix(pm);
		dm.computeDiscretizedMatrix_VariationsBetweenTimePoints((float)1.0,  
				'D',  
				'N',  
				'U');
		
		/** STEP 2: COMPUTE CCC-BICLUSTERS IN DISCRETIZED MATRIX **/

		// COMPUTE CCC-BICLUSTERS
		CCC_Biclustering bic_dm = new CCC_Biclustering(dm);
		bic_dm.computeBiclusters(true);
		// This count includes every bicluster found, before any significance or overlap filter.
		System.out.println("# NON-TRIVIAL CCC-BICLUSTERS = "+bic_dm.getNumberOfBiclusters());
		
		/** STEP 3: POST-PROCESS CCC-BICLUSTERS **/

		// SORT BICLUSTERS BY STATISTICAL PVALUE
		System.out.println("*BEGIN* SORTING BY STATISTICAL PVALUE");
		PostProcessedBiclusteringInDiscretizedMatrix.sort_BiclusterPattern_pValue_ASC(bic_dm, 1);		
		// This first file holds every bicluster, sorted but unfiltered. The two later files
		// capture the set after each filter.
		PostProcessedBiclusteringInDiscretizedMatrix.print_CCC_Biclusters_TCBB_ToFile(bic_dm, 
				"HEAT_STRESS_CCC_BICLUSTERS_SORTED_PVALUE.txt", 1);						
		System.out.println("*END* SORTING BY STATISTICAL PVALUE");
		
		// COUNT SIGNIFICANT BICLUSTERS AFTER BONFERRONI CORRECTION
		int s_3 = 0;
		// Counts biclusters whose Bonferroni-corrected p-value is below 0.01, the same threshold
		// later passed to the filter. The cast is needed to reach this method, and it throws
		// ClassCastException for any element that is not a CCC_Bicluster.
		for (int i=0; i<bic_dm.getNumberOfBiclusters();i++)
			if (((CCC_Bicluster)(bic_dm.getSetOfBiclusters()[i])).
					getBiclusterPatternWithColumns_BonferroniCorrected_pValue(1)<0.01)
				s_3++;
		System.out.println("#SIGNIFICANT CCC-BICLUSTERS (AFTER BONFERRONI CORRECTION)= "+s_3);

				
		System.out.println("*BEGIN* FILTERING NOT SIGNIFICANT CCC-BICLUSTERS");
		// This runs after the count and the first print, so both reflect the full set before
		// anything is removed.
		PostProcessedBiclusteringInDiscretizedMatrix.filter_CCC_Biclusters_TCBB(bic_dm, 
				(float)0.01, 1);
		System.out.println("*END* FILTERING NOT SIGNIFICANT CCC-BICLUSTERS\n");
		
		// PRINT SIGNIFICANT CCC-BICLUSTERS TO FILE
		PostProcessedBiclusteringInDiscretizedMatrix.print_CCC_Biclusters_TCBB_ToFile(bic_dm, 
				"HEAT_STRESS_SIGNIFICANT_CCC_BICLUSTERS_SORTED_PVALUE.txt", 1);
				
		System.out.println("*BEGIN* FILTERING OVERLAPPING CCC-BICLUSTERS");
		// This runs after the significance filter, so overlaps are judged only among biclusters
		// that passed it, in the p-value order set above.
		PostProcessedBiclustering.filter_OVERLAPPING_ROWS_COLUMNS(bic_dm, 
				(float)0.25);
		System.out.println("*END* FILTERING OVERLAPPING CCC-BICLUSTERS\n");
		
		// COUNT SIGNIFICANT BICLUSTERS AFTER FILTERING OVERLAPPING
		s_3 = 0;
		// This is the same test as the first count, now applied to the set left after overlap
		// filtering.
		for (int i=0; i<bic_dm.getNumberOfBiclusters();i++)
			if (((CCC_Bicluster)(bic_dm.getSetOfBiclusters()[i])).
					getBiclusterPatternWithColumns_BonferroniCorrected_pValue(1)<0.01)
				s_3++;
		System.out.println("#SIGNIFICANT CCC-BICLUSTERS (AFTER FILTERING OVERLAPPING)= "+s_3);

		// PRINT FILTERED CCC-BICLUSTERS TO FILE
		PostProcessedBiclusteringInDiscretizedMatrix.print_CCC_Biclusters_TCBB_ToFile(bic_dm, 
				"HEAT_STRESS_SIGNIFICANT_CCC_BICLUSTERS_SORTED_PVALUE_FILTERED_OVERLAPPING.txt", 1);
						
	}//MAIN
	
}
