/*
 * Sorts a vector of Entite items in two ways: triSorts reorders it by ascending getNiveau, and tri
 * files items into category lists by class id. The caller runs nettoyage to empty the lists, calls
 * tri for codes 1 to 6 and then 7, and reads the combined result from retourVectTrie. The field
 * objet is scratch state that both sorting methods overwrite.
 */
package valroNo;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

 public class Classeur
  {
      /**
       * Lists filled by tri for genreAL 1 (armesAL) through 7 (diversAL). retourVectTrie joins
       * them in that order.
       */
      ArrayList armesAL=new ArrayList();
      ArrayList armuresAL=new ArrayList();
      ArrayList comestiblesAL=new ArrayList();
      ArrayList ecritsAL=new ArrayList();
      ArrayList ecritsMagiquesAL=new ArrayList();
      ArrayList outilsAL=new ArrayList();
      ArrayList diversAL=new ArrayList();
      ArrayList sortsAL=new ArrayList();
      /**
       * Overwritten with each element read, so after a call it holds the last item seen.
       */
      private Entite objet=new Entite();
  

  /**
   * Copies the vector into an array, sorts it, then clears and refills the same vector and returns
   * it. An empty vector gives a zero-length array, so the loop never runs and the vector comes
   * back empty.
   */
  public Vector triSorts(Vector vecteurEquipement)
  {
    // c'est une méthode de tri dite sort n insert
    int compteur=0;
    int cycle=0;
    Entite tempSpell=new Entite();
    Entite[]tableauSort;
    tableauSort=new Entite[vecteurEquipement.size()];
  
    if(!(vecteurEquipement.isEmpty()))
      {
        int i=0;
        Enumeration e = vecteurEquipement.elements();
        while(e.hasMoreElements())
          {
            try
            {
            objet=(Entite)e.nextElement();
            tableauSort[i]=objet;
            }
            catch(NoSuchElementException exc)
            {}
            i++;
          }
       }

       // ON A CRÉÉ UN TABLEAU À PARTIR DU VECTEUR 
      System.out.println("TAILLE GRIMTAB " + tableauSort.length);


     // Each out-of-order adjacent pair is swapped and compteur is set to -1, so the increment
     // restarts the scan at 0. The loop ends only after a full pass with no swap. For levels 3,1,2
     // it swaps to 1,3,2, restarts, swaps to 1,2,3, restarts, and then makes a clean pass. Equal
     // levels are never swapped, so they keep their order.
     for( compteur=0;compteur<tableauSort.length-1;compteur++)
       {
        System.out.println(tableauSort[compteur].getNom() +" " +tableauSort[compteur].getNiveau());
        if(tableauSort[compteur].getNiveau() > tableauSort[compteur+1].getNiveau())
              {
                cycle++;
                tempSpell=tableauSort[compteur];
                tableauSort[compteur]= tableauSort[compteur+1];
                tableauSort[compteur+1]=tempSpell;
                compteur=-1;
              }
       }

       // LA MÉTHODE SORT AND INSERT EST APPLIQUÉE ET ÇA MARCHE
	  vecteurEquipement.clear();
	  vecteurEquipement.trimToSize();

       for(int i=0;i<tableauSort.length;i++)
          { 
            vecteurEquipement.addElement(tableauSort[i]);
          }

	  System.out.println("TAILLE GRIMVECT " + vecteurEquipement.size());

      return vecteurEquipement;  
  }

   /**
    * Adds each element that passes isClassId(genre) to the list picked by genreAL 1 to 6. There is
    * no duplicate check, so repeating a call without nettoyage adds the items twice. A genreAL
    * outside 1 to 7 adds nothing.
    */
   public void tri(int genre, int genreAL,Vector vecteurEquipement)
   {
   
        if(!(vecteurEquipement.isEmpty()))
          {
           Enumeration e = vecteurEquipement.elements();
           while(e.hasMoreElements())
             {
               try
                 {
                   objet=(Entite)e.nextElement();
                   if(objet.isClassId(genre))
                     {
                       if(genreAL==1)
                           armesAL.add(objet);
                       if(genreAL==2)
                           armuresAL.add(objet);
                       if(genreAL==3)
                           comestiblesAL.add(objet);
                       if(genreAL==4)
                           ecritsAL.add(objet);
                       if(genreAL==5)
                           ecritsMagiquesAL.add(objet);
                       if(genreAL==6)
                           outilsAL.add(objet);
                     }
                     else
                     {
                        // ontraite les objets non rangeables ds l'inventaire
                        if(genreAL==7)
                           {
                             // With genreAL 7, an item that fails isClassId(genre) goes to
                             // diversAL only if none of the six lists holds it. This call
                             // therefore has to follow the calls for 1 to 6, or classed items land
                             // here too.
                             if(!(armesAL.contains(objet))
                              &&!(armuresAL.contains(objet))
                              &&!(comestiblesAL.contains(objet))
                              &&!(ecritsAL.contains(objet))
                              &&!(ecritsMagiquesAL.contains(objet))
                              &&!(outilsAL.contains(objet)))
                              {
                                 diversAL.add(objet);
                              }
                         }
                         
                     }   
                 }
               catch(NoSuchElementException exc)
                  {}
             }
         }
   }

  /**
   * Empties the category lists before a new round of tri calls. trimToSize also shrinks their
   * backing arrays.
   */
  public void nettoyage()
  {
  	armesAL.clear();
	armesAL.trimToSize();
  	armuresAL.clear();
	armuresAL.trimToSize();
  	comestiblesAL.clear();
	comestiblesAL.trimToSize();
  	ecritsAL.clear();
	ecritsAL.trimToSize();
  	ecritsMagiquesAL.clear();
	ecritsMagiquesAL.trimToSize();
  	outilsAL.clear();
	outilsAL.trimToSize();
  	diversAL.clear();
	diversAL.trimToSize();
   
  }

  /**
   * Returns a new Vector in the order weapons, armour, edibles, writings, magic writings, tools,
   * misc, and leaves the lists filled.
   */
  public Vector retourVectTrie()
  {
      ArrayList allAL= new ArrayList();

      allAL.addAll(armesAL);
      allAL.addAll(armuresAL);
      allAL.addAll(comestiblesAL);
      allAL.addAll(ecritsAL);
      allAL.addAll(ecritsMagiquesAL);
      allAL.addAll(outilsAL);
      allAL.addAll(diversAL);

      Vector v=new Vector(allAL);
      
      return v;
  }
   
  /**
   * Prints each list's item names under a header so the result of tri can be checked.
   */
  public void testTri()
  {
    Entite ent;

    System.out.println("***ARMES***");
    for(int i=0;i<armesAL.size();i++)
      {
      ent=(Entite)armesAL.get(i);
      System.out.println(ent.getNom());
      }

    System.out.println("***ARMURES***");
    for(int i=0;i<armuresAL.size();i++)
      {
      ent=(Entite)armuresAL.get(i);
      System.out.println(ent.getNom());
      }

    System.out.println("***COMESTIBLES***");
    for(int i=0;i<comestiblesAL.size();i++)
      {
      ent=(Entite)comestiblesAL.get(i);
      System.out.println(ent.getNom());
      }

    System.out.println("***ECRITS***");
    for(int i=0;i<ecritsAL.size();i++)
      {
      ent=(Entite)ecritsAL.get(i);
      System.out.println(ent.getNom());
      }

    System.out.println("***ECRITSMAGIQUES***");
    for(int i=0;i<ecritsMagiquesAL.size();i++)
      {
      ent=(Entite)ecritsMagiquesAL.get(i);
      System.out.println(ent.getNom());
      }

    System.out.println("***OUTILS***");
    for(int i=0;i<outilsAL.size();i++)
      {
      ent=(Entite)outilsAL.get(i);
      System.out.println(ent.getNom());
      }

     System.out.println("***DIVERS***");
    for(int i=0;i<diversAL.size();i++)
      {
      ent=(Entite)diversAL.get(i);
      System.out.println(ent.getNom());
      }

     System.out.println("***END***");
  }

 }
