package valroNo;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class Monde implements Serializable{

    /**Pause du monde lors des changements de niveaux*/
    transient boolean mondePause = false;
    transient String nivDest="";
    transient boolean dejavu=false;

    /**La grille du monde*/
    transient int tailleGrille = 100;
    ArrayList[][] grille = new ArrayList[tailleGrille][tailleGrille];
    int[][] mapGrid = new int[tailleGrille][tailleGrille];
    transient int[][] memoTerrainGrid = new int[tailleGrille][tailleGrille];
    transient int[][] bloodGrid = new int[tailleGrille][tailleGrille];

    /**Le personnage*/
    transient Personnage perso = new Personnage(this, "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

    /**Les div composantes du monde*/
    transient PanneauJeu jeuPan;
    transient Catalog cat;

   /**
    * Voyager entre les divers mondes.
    */
    public void voyageVertical(boolean sens){

        mondePause = true;
        System.out.println("PAUSE");

        boolean random=false;

        creaturesSuiventPersoDansVoyage(true, 0, sens);

        //Supprime le perso de la grille pour stockage 
        grille[perso.getCooX()][perso.getCooY()].remove(perso);

        // on sauvegarde le terrain
        FileOutputStream out=null;
        ObjectOutputStream flux=null;
        try {
            out = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
            flux = new ObjectOutputStream(out);
            flux.writeObject(grille);
            flux.close();
            flux.flush();
        } catch (IOException i) {
            i.printStackTrace();
        }finally{
            try {
                flux.flush();
                flux.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // on sauvegarde la grid cartographie
        try {
            out = new FileOutputStream("./TERRAINSActuelsPerso/"+"mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
            flux = new ObjectOutputStream(out);
            flux.writeObject(mapGrid);
            flux.close();
            flux.flush();
        } catch (IOException i) {
            i.printStackTrace();
        }finally{
            try {
                flux.flush();
                flux.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try{
            System.out.println("Vertical: ecriture bloodgrid");
            out = new FileOutputStream("./TERRAINSActuelsPerso/"+"bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
            flux = new ObjectOutputStream(out);
            flux.writeObject(bloodGrid);
            flux.close();
            flux.flush();
        }catch(IOException i){
            i.printStackTrace();
        }finally{
            try {
                flux.flush();
                flux.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try{
            System.out.println("Vertical: ecriture memoTerrainGrid");
            out = new FileOutputStream("./TERRAINSActuelsPerso/"+"memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
            flux = new ObjectOutputStream(out);
            flux.writeObject(memoTerrainGrid);
            flux.close();
            flux.flush();
        }catch(IOException i){
            i.printStackTrace();
        }finally{
            try {
                flux.flush();
                flux.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Each saved file is passed to zip with its base name and no ".sav" suffix. The unzip
        // calls further down must use exactly the same base names, or an already visited level
        // cannot be restored.
        zip("./TERRAINSActuelsPerso/", perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
        zip("./TERRAINSActuelsPerso/", "mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
        zip("./TERRAINSActuelsPerso/", "bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
        zip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);


        // The folder is emptied only after the four saves have been zipped. The level indices
        // below change afterwards, so every save above still uses the coordinates of the level
        // being left.
        videur("./TERRAINSActuelsPerso/");

        // When sens is true, indexTerrainZ goes down by one; when it is false, it goes up by one.
        // The same flag later picks which kind of staircase correctionIllogismesVerticaux may add.
        if(sens==true){
            perso.indexTerrainZ--;
        }
        if(sens==false){
            perso.indexTerrainZ++;
        }


        // on charge le terrain
        FileInputStream in=null;
        ObjectInputStream fluxEn=null;

        //On recupere la liste des niveaux deja vu par le perso
        ArrayList<String>dv = new ArrayList<String>();
        try {
            in = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus.dat");
            fluxEn = new ObjectInputStream(in);
            dv = (ArrayList<String>)fluxEn.readObject();
        } catch (ClassNotFoundException f) {
            f.printStackTrace();
        } catch (IOException i) {
            i.printStackTrace();
        }finally{
            try {
                fluxEn.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A level counts as already visited only if the exact name perso + "terrain" +
        // "x"+X+"y"+Y+"z"+Z + ".sav" appears in the DejaVus list. If that list file cannot be
        // read, dv stays empty and the level is treated as new.
        dejavu=false;
        for(int i=0;i<dv.size();i++){
            nivDest=dv.get(i).toString();
            if(nivDest.compareTo(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav")==0){
                dejavu=true;
            }
        }



        if (dejavu){ 
            //Si on l'a deja vu on le recupere dans ses sauvegardes
            unzip("./TERRAINSActuelsPerso/", perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
            unzip("./TERRAINSActuelsPerso/", "mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
            unzip("./TERRAINSActuelsPerso/", "bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
            unzip("./TERRAINSActuelsPerso/", "memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);


            in=null;
            fluxEn=null;
            try {
                in = new FileInputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
                fluxEn = new ObjectInputStream(in);
                ArrayList[][] grid = (ArrayList[][]) fluxEn.readObject();
                grille = grid;

                // On nettoie les corpses
                for (int x=0;x<tailleGrille;x++){
                    for(int y=0;y<tailleGrille;y++){
                        if(grille[x][y].isEmpty()==false){
                            // Only the first entity with class id 150 is removed from each cell,
                            // because the break stops the loop after one removal. A cell holding
                            // two such entities keeps the second one.
                            for(int i=0;i<grille[x][y].size();i++){
                                try{
                                    Entite objet = (Entite) grille[x][y].get(i);
                                    if(objet.isClassId(150)){
                                        grille[x][y].remove(objet);
                                        break;
                                    }
                                }catch(NoSuchElementException exc){
                                }
                            }
                        }
                    }
                }

                // On tasse le perso dans le terrain
                grille[perso.getCooX()][perso.getCooY()].add(perso);
                random=false;

            } catch (ClassNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                try {
                    fluxEn.close();
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                in = new FileInputStream("./TERRAINSActuelsPerso/"+"mapGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
                fluxEn = new ObjectInputStream(in);
                int[][] grid = (int[][]) fluxEn.readObject();
                mapGrid = grid;
            } catch (ClassNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                try {
                    fluxEn.close();
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                in = new FileInputStream("./TERRAINSActuelsPerso/"+"bloodGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
                fluxEn = new ObjectInputStream(in);
                int[][] grid = (int[][]) fluxEn.readObject();
                bloodGrid = grid;
            } catch (ClassNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                try {
                    fluxEn.close();
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            try {
                in = new FileInputStream("./TERRAINSActuelsPerso/"+"memoTerrainGrid"+perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
                fluxEn = new ObjectInputStream(in);
                int[][] grid = (int[][]) fluxEn.readObject();
                memoTerrainGrid = grid;
            } catch (ClassNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                try {
                    fluxEn.close();
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        else{
            // S'il ne l'a pas deja vu on le charge dans le stock monde
            unzip("./TERRAINSstockMonde/", "terrainx"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ);
            in=null;
            fluxEn=null;

            boolean boolFlux=true;
            try {
                in = new FileInputStream("./TERRAINSstockMonde/terrainx"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");
                fluxEn = new ObjectInputStream(in);
                ArrayList[][] grid = (ArrayList[][]) fluxEn.readObject();
                grille = grid;

                // On nettoie les corpses
                for (int x=0;x<tailleGrille;x++){
                    for(int y=0;y<tailleGrille;y++){
                        if(grille[x][y].isEmpty()==false){
                            for(int i=0;i<grille[x][y].size();i++){
                                try{
                                    Entite objet = (Entite) grille[x][y].get(i);
                                    if(objet.isClassId(150)){
                                        grille[x][y].remove(objet);
                                        break;
                                    }
                                }catch(NoSuchElementException exc){
                                }
                            }
                        }
                    }
                }

                grille[perso.getCooX()][perso.getCooY()].add(perso);

                random = false;
            } catch (FileNotFoundException fnfe){
                // If the level has no stock file, a random terrain is generated instead. boolFlux
                // is set to false so the finally block does not close streams that were never
                // opened. random is set to true, which skips the vertical corrections below.
                creationTerrainAleatoire(true, sens);
                boolFlux=false;
                random = true;
            }

            catch (ClassNotFoundException f) {
                f.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                if(boolFlux==true){
                    try {
                        if(fluxEn!=null)
                            fluxEn.close();
                        if(in!=null)
                            in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            //*******MODIFICATION DE L'ARRAYLIST DEJAVU********
            dv.add(perso.getNom()+"terrain"+"x"+perso.indexTerrainX+"y"+perso.indexTerrainY+"z"+perso.indexTerrainZ+".sav");

            FileOutputStream sortie=null;
            ObjectOutputStream fluxSortie=null;
            try {
                sortie = new FileOutputStream("./TERRAINSActuelsPerso/"+perso.getNom()+"DejaVus.dat");
                fluxSortie = new ObjectOutputStream(sortie);
                fluxSortie.writeObject(dv);
                message("****Mise a jour faite****",false,"white");
                message("****Updated****",true,"white");
            } catch (IOException i) {
                i.printStackTrace();
            }finally{
                try {
                    fluxSortie.flush();
                    fluxSortie.close();
                    sortie.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //*******MODIFICATION DES GRID ANNEXES***********
            //Dans mapGrid on remet a zero
            initialisationMapGrid();
            for (int x=0;x<tailleGrille;x++){
                for (int y=0;y<tailleGrille;y++){
                    bloodGrid[x][y]=0;
                }
            }
            for (int x=0;x<tailleGrille;x++){
                for (int y=0;y<tailleGrille;y++){
                    memoTerrainGrid[x][y]=0;
                }
            }

        }

        // The corrections run only on a level that was loaded, never on a randomly generated one.
        if(random==false){
            //Dernieres corrections
            correctionIllogismesVerticaux(sens);
        }

        //Nettoyage du monde
        videur("./TERRAINSstockMonde/");

        recuperationObjetsTombes();

        //Mise a jour des pannel
        jeuPan.mapPanel.mapGrid = mapGrid;
        cat.creationImagesCat(this);
        miseAJourResumeStatsPanel();
        undeads();
        jeuPan.mapPanel.mapGrid = mapGrid;
        jeuPan.mapPanel.repaint();

        // The world pause set at the start is lifted only here, after the load and every panel
        // update, and then the world turn is restarted.
        this.mondePause = false;
        System.out.println("RESUME");
        // On remet en route le tour monde
        this.tourMonde();

    }

    /**
     * Repairs the character's arrival cell after a vertical move. The cell is
     * grille[perso.getCooX()][perso.getCooY()].
     */
    public void correctionIllogismesVerticaux(boolean sens){
        //***Suppression des obstacles sur la case d'arrivee
        for (int i=0; i<grille[perso.getCooX()][perso.getCooY()].size();i++){
            try{
                Entite objet=(Entite) grille[perso.getCooX()][perso.getCooY()].get(i);
                if(objet.isObstacleId()==true){
                    grille[perso.getCooX()][perso.getCooY()].remove(objet);
                    i--;
                }
            }catch(NoSuchElementException exc){
            }
        }

        //**** on ajoute un escalier si il n'y a rien sur place et que l'on vient de haut
        boolean presenceEscalier=false;
        for (int i =0; i<grille[perso.getCooX()][perso.getCooY()].size(); i++){
            try{
                Entite objet =(Entite) grille[perso.getCooX()][perso.getCooY()].get(i);
                // Class id 30 marks an entity that counts as a staircase here. If one is already
                // present, no staircase is added.
                if(objet.isClassId(30)==true){
                    presenceEscalier=true;
                }
            }catch(NoSuchElementException exc){
            }
        }
        //On cree un escalier montant
        if(presenceEscalier==false && sens==false&&perso.seDeplaceEnVolant==false){
            Escalier escalier = new Escalier(false, "standardstairUP", "Un escalier vers le haut", "Up Stair", "Escalier", true, "./images/escaliers/escalierup.gif");
            grille[perso.getCooX()][perso.getCooY()].add(escalier);
        }

        //**** On ajoute un escalier descendant si il n;y a rien et on vient d'en bas
        if(presenceEscalier==false && sens==true){
            boolean unTrou=false;
            for (int i =0; i<grille[perso.getCooX()][perso.getCooY()].size(); i++){
                try{
                    Entite objet =(Entite) grille[perso.getCooX()][perso.getCooY()].get(i);
                    if(objet.getModele().compareTo("trou")==0){
                        unTrou=true;
                    }
                }catch(NoSuchElementException exc){
                }
            }
            if(unTrou==false&&perso.seDeplaceEnVolant==false){
                Escalier escalier = new Escalier(false, "standardstairDOWN", "Un escalier vers le bas", "Down Stair", "Escalier", true, "./images/escaliers/escalierdown.gif");
                grille[perso.getCooX()][perso.getCooY()].add(escalier);
            }
        }
    }

}
